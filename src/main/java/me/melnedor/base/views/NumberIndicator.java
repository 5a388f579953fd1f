/*
 * Labels a ViewPager's pages with numbers offset by initialNumber. The offset is read only when a
 * number is shown, so it should be set before setViewPager; setting it afterwards leaves the shown
 * text unchanged until the next page is selected.
 */
package me.melnedor.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Shows the number of a ViewPager's current page, counted from the initial number (the map's
 * floors: page 0 is floor initialNumber).
 */
public class NumberIndicator extends TextView {

    private int initialNumber;

    public NumberIndicator(Context context) {
        super(context);
    }

    public NumberIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInitialNumber(int initialNumber) {
        this.initialNumber = initialNumber;
    }

    public void setViewPager(ViewPager viewPager) {
        show(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                show(position);
            }
        });
    }

    private void show(int position) {
        // With initialNumber -1, page 0 shows "-1" and page 2 shows "1".
        setText(String.valueOf(initialNumber + position));
    }
}
