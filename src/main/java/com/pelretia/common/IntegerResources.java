/*
 * Exposes integer resource ids from R as constants of this class, so other classes can reference
 * them without touching R directly.
 */
package com.pelretia.common;

public final class IntegerResources {
    public static final int abc_config_activityDefaultDur = R.integer.abc_config_activityDefaultDur;
    public static final int abc_config_activityShortDur = R.integer.abc_config_activityShortDur;
    public static final int cancel_button_image_alpha = R.integer.cancel_button_image_alpha;
    public static final int config_tooltipAnimTime = R.integer.config_tooltipAnimTime;
    public static final int google_play_services_version = R.integer.google_play_services_version;

    public static final int status_bar_notification_info_maxnum = R.integer.status_bar_notification_info_maxnum;
    public static final int license_interval_cron = R.integer.license_interval_cron;
    /**
     * Read by WarningHeaderBroadcastReceiver as the period, in minutes, of the forced license
     * refresh work.
     */
    public static final int license_interval_refresh = R.integer.license_interval_refresh;
}
