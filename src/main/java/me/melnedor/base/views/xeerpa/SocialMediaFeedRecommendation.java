package me.melnedor.base.views.xeerpa;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import me.melnedor.base.R;

/**
 * One recommendation row of the social media feed: a round picture and a name (the
 * social_media_feed_recomendation_row layout).
 */
public class SocialMediaFeedRecommendation extends RelativeLayout {

    public SocialMediaFeedRecommendation(Context context) {
        this(context, null);
    }

    public SocialMediaFeedRecommendation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SocialMediaFeedRecommendation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.social_media_feed_recomendation_row, this);
    }
}
