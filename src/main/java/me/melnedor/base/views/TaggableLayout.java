/*
 * A view group that places its children left to right and starts a new row when the next child
 * would pass the right edge. onMeasure applies this wrapping rule to size the group and onLayout
 * applies it again to place the children, so the two must change together or children will be
 * placed outside the measured size. Tags are made with generateTextViewFromTag and then attached
 * with addTextViewTags.
 */
package me.melnedor.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import me.melnedor.base.R;

/**
 * Shows tags (a commerce's categories) as small text views, in rows that wrap to the next line
 * when the width runs out.
 */
public class TaggableLayout extends ViewGroup {

    public TaggableLayout(Context context) {
        super(context);
    }

    public TaggableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaggableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A tag view for the given text, not yet added to this layout.
     */
    public TextView generateTextViewFromTag(String tag) {
        TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tegeable_textview, this, false);
        tv.setText(tag);
        return tv;
    }

    public void addTextViewTags(List<TextView> tags) {
        for (TextView tag : tags) {
            // Views that already have a parent, including those added by an earlier call, are
            // skipped; adding them again would throw.
            if (tag.getParent() == null) {
                addView(tag);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an unspecified width there is no limit, so every child stays on one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0, rowHeight = 0, height = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
            // A child that is first in its row is never moved down, so one wider than the limit
            // still gets a row to itself. With a limit of 100 and children 60, 50 and 30 wide, the
            // second wraps since 60 + 50 > 100, and the third stays beside it at 50 + 30 = 80.
            if (bounded && x > 0 && x + cw > maxWidth) {
                height += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            x += cw;
            width = Math.max(width, x);
            rowHeight = Math.max(rowHeight, ch);
        }
        // Rows are only added to the height when a wrap happens, so the last row is added here.
        height += rowHeight;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions here include padding, so the right limit is the width minus the right padding,
        // and each row starts at the left padding rather than at zero.
        int maxWidth = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + cw > maxWidth) {
                y += rowHeight;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw;
            rowHeight = Math.max(rowHeight, ch);
        }
    }
}
