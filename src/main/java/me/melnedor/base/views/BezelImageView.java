/*
 * An image view clipped to an oval that fills its bounds, so a square view shows a circle.
 */
package me.melnedor.base.views;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * An ImageView whose picture is cut to a circle (the round frame of commerce and profile
 * pictures).
 */
public class BezelImageView extends ImageView {

    public BezelImageView(Context context) {
        this(context, null);
    }

    public BezelImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BezelImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The oval takes the view's own width and height, so a 100 by 60 view clips to a
                // 100 by 60 ellipse rather than a circle.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        // Without this the outline would only shape the shadow; clipping makes it cut the drawn
        // picture as well.
        setClipToOutline(true);
    }
}
