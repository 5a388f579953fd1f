package me.melnedor.base.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The corner badge of a proposal: a triangle in the given colour resource. Its image type says
 * what it marks: 0 featured (the triangle alone), 1 with an event (one white dot on it), 2 both
 * (two dots).
 */
public class FeaturedImageView extends ImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int imageType;

    public FeaturedImageView(Context context) {
        super(context);
    }

    public FeaturedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeaturedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    {
        dotPaint.setColor(0xFFFFFFFF);
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
        invalidate();
    }

    public void setColor(int colorRes) {
        paint.setColor(getContext().getColor(colorRes));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, paint);
        float r = Math.min(w, h) / 12f;
        if (imageType >= 1) {
            canvas.drawCircle(w / 5f, h / 5f, r, dotPaint);
        }
        if (imageType == 2) {
            canvas.drawCircle(w / 2.5f, h / 10f, r, dotPaint);
        }
    }
}
