/*
 * Draws a centred row of dots, one per page of a ViewPager, with the selected page's dot in a
 * second colour. setViewPager attaches an internal listener that records the selected page,
 * redraws, and forwards each of the three callbacks to the listener set through
 * setOnPageChangeListener. The page count is read only in updateAdapter, which setViewPager calls
 * once, so a later change in the number of pages needs updateAdapter called again.
 */
package me.melnedor.base.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * One dot per page of a ViewPager, the current page's dot filled. The listener given to
 * setOnPageChangeListener hears the pager's page changes through this indicator.
 */
public class CircleIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int count;
    private int current;

    /**
     * The only listener this indicator puts on a pager; holding it in a field lets setViewPager
     * remove it from the previous pager.
     */
    private final ViewPager.OnPageChangeListener pagerListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (listener != null) listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            current = position;
            invalidate();
            if (listener != null) listener.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (listener != null) listener.onPageScrollStateChanged(state);
        }
    };

    public CircleIndicator(Context context) {
        super(context);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            // Detaching from the old pager stops its page changes from moving this indicator's
            // dots.
            this.viewPager.removeOnPageChangeListener(pagerListener);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pagerListener);
        updateAdapter();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Counts the pages again, after the pager's adapter changed.
     */
    public void updateAdapter() {
        // A missing pager or adapter gives a count of zero, and onDraw then draws nothing.
        count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        current = viewPager == null ? 0 : viewPager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Sizes follow the height: the radius is a quarter of it and centres sit four radii apart.
        // For height 20, width 200 and 3 pages, r is 5, step is 20, the first centre is at (200 -
        // 40) / 2 = 80, and the centres fall at 80, 100 and 120.
        float r = getHeight() / 4f;
        float step = r * 4;
        float x = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? 0xFF424242 : 0xFFBDBDBD);
            canvas.drawCircle(x + i * step, getHeight() / 2f, r, paint);
        }
    }
}
