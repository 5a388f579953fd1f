// Stand-in for com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager (Devlight's
// InfiniteCycleViewPager), which no registry serves: only the members the app calls, written from
// its callers. A ViewPager that scales the pages beside the centre one down (between the minimum
// and maximum page scale); it does not cycle past the last page,
// and pages scroll at the ViewPager's own speed (the scroll duration is kept, not used).
package com.gigamole.infinitecycleviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class HorizontalInfiniteCycleViewPager extends ViewPager {

    private int scrollDuration;
    private boolean mediumScaled;
    private float minPageScale = 0.55f;
    private float maxPageScale = 0.8f;
    private float centerPageScaleOffset;
    private float minPageScaleOffset;

    public HorizontalInfiniteCycleViewPager(Context context) {
        super(context);
        init();
    }

    public HorizontalInfiniteCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                float distance = Math.min(1f, Math.abs(position));
                float scale = 1f - (1f - (mediumScaled ? maxPageScale : minPageScale)) * distance;
                scale = Math.max(scale, minPageScale);
                page.setScaleX(scale);
                page.setScaleY(scale);
                page.setTranslationX(-Math.signum(position) * (centerPageScaleOffset + minPageScaleOffset * distance));
            }
        });
    }

    public void setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
    }

    public void setMediumScaled(boolean mediumScaled) {
        this.mediumScaled = mediumScaled;
    }

    public void setMaxPageScale(float maxPageScale) {
        this.maxPageScale = maxPageScale;
    }

    public void setMinPageScale(float minPageScale) {
        this.minPageScale = minPageScale;
    }

    public void setCenterPageScaleOffset(float centerPageScaleOffset) {
        this.centerPageScaleOffset = centerPageScaleOffset;
    }

    public void setMinPageScaleOffset(float minPageScaleOffset) {
        this.minPageScaleOffset = minPageScaleOffset;
    }
}
