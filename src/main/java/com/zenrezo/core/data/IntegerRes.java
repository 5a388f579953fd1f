/*
 * Holds nine named int constants in ascending value order, from 2131427328 to 2131427423. All are
 * compile-time constants that callers inline, and the range stays clear of the color and string
 * tables.
 */
package com.zenrezo.core.data;

public final class IntegerRes {

    public static final int abc_config_activityDefaultDur = 2131427328;
    public static final int abc_config_activityShortDur = 2131427329;
    public static final int cancel_button_image_alpha = 2131427333;
    public static final int center_id = 2131427334;
    public static final int config_tooltipAnimTime = 2131427335;
    public static final int google_play_services_version = 2131427339;
    public static final int license_interval_cron = 2131427343;
    public static final int license_interval_refresh = 2131427344;
    public static final int status_bar_notification_info_maxnum = 2131427423;
}
