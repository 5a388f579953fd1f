/*
 * A relative layout that inflates view_expandable into itself and controls the visibility of its
 * content frame, which starts hidden. The animated calls fade the frame's alpha over 200 ms; the
 * immediate calls first cancel any running fade, so an unfinished animation cannot later undo
 * their state.
 */
package me.melnedor.base.views.expandable_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import me.melnedor.base.R;

/**
 * A header with a content part below it (the view_expandable layout) that opens and closes:
 * show and hide fade the content in or out, showNow and hideNow switch it at once.
 */
public class ExpandableLayout extends RelativeLayout {

    private static final long DURATION_MS = 200;

    private FrameLayout contentLayout;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(context, R.layout.view_expandable, this);
        contentLayout = (FrameLayout) view.findViewById(R.id.view_expandable_contentLayout);
        contentLayout.setVisibility(GONE);
    }

    public void show() {
        // Alpha is zeroed before the frame becomes visible, so it does not flash at full opacity
        // before the fade starts.
        contentLayout.setAlpha(0f);
        contentLayout.setVisibility(VISIBLE);
        contentLayout.animate().alpha(1f).setDuration(DURATION_MS).start();
    }

    public void showNow() {
        // Cancelling drops a pending hide, whose end action would otherwise set the frame GONE
        // right after it was shown.
        contentLayout.animate().cancel();
        contentLayout.setAlpha(1f);
        contentLayout.setVisibility(VISIBLE);
    }

    public void hide() {
        contentLayout.animate().alpha(0f).setDuration(DURATION_MS).withEndAction(new Runnable() {
            @Override
            public void run() {
                // The frame becomes GONE only once the fade finishes, so it keeps its space in the
                // layout while fading out.
                contentLayout.setVisibility(GONE);
            }
        }).start();
    }

    public void hideNow() {
        // Alpha is left as it was; show sets it to zero and showNow to one, so either works after
        // this.
        contentLayout.animate().cancel();
        contentLayout.setVisibility(GONE);
    }
}
