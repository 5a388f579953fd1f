/*
 * Keeps a flat table of named int constants for string entries, with no methods or state. Each
 * field is a compile-time constant, so its number is copied into every caller at build time, and
 * edits here need those callers rebuilt. Values rise strictly from 2131951616 to 2131952383, above
 * every value in the color and integer tables, so the three tables never overlap.
 */
package com.zenrezo.core.data;

public final class StringRes {
    /**
     * These upper-case names are ordinary int constants, exactly like the lower-case ones below.
     * The case of a name changes nothing in how the field is declared or read.
     */
    public static final int SERVER_URL = 2131951616;
    public static final int URL_BASE = 2131951617;
    public static final int URL_BASE_POCS = 2131951618;
    public static final int URL_BASE_V2 = 2131951619;
    /**
     * URL_SCHEME at 2131951633 follows URL_BASE_V2 at 2131951619, leaving thirteen unused numbers,
     * so the URL_ fields cannot be stepped through by counting from one to the next.
     */
    public static final int URL_SCHEME = 2131951633;
    public static final int abc_action_bar_home_description = 2131951641;
    public static final int abc_action_bar_up_description = 2131951642;
    public static final int abc_action_menu_overflow_description = 2131951643;
    public static final int abc_action_mode_done = 2131951644;
    public static final int abc_activity_chooser_view_see_all = 2131951645;
    public static final int abc_activitychooserview_choose_application = 2131951646;
    public static final int abc_capital_off = 2131951647;
    public static final int abc_capital_on = 2131951648;
    public static final int abc_menu_alt_shortcut_label = 2131951649;
    public static final int abc_menu_ctrl_shortcut_label = 2131951650;
    public static final int abc_menu_delete_shortcut_label = 2131951651;
    public static final int abc_menu_enter_shortcut_label = 2131951652;
    public static final int abc_menu_function_shortcut_label = 2131951653;
    public static final int abc_menu_meta_shortcut_label = 2131951654;
    public static final int abc_menu_shift_shortcut_label = 2131951655;
    public static final int abc_menu_space_shortcut_label = 2131951656;
    public static final int abc_menu_sym_shortcut_label = 2131951657;
    public static final int abc_prepend_shortcut_label = 2131951658;
    public static final int abc_search_hint = 2131951659;
    public static final int abc_searchview_description_clear = 2131951660;
    public static final int abc_searchview_description_query = 2131951661;
    public static final int abc_searchview_description_search = 2131951662;
    public static final int abc_searchview_description_submit = 2131951663;
    public static final int abc_searchview_description_voice = 2131951664;
    public static final int abc_shareactionprovider_share_with = 2131951665;
    public static final int abc_shareactionprovider_share_with_application = 2131951666;
    public static final int abc_toolbar_collapse_description = 2131951667;
    /**
     * account_type, at 2131951668, is one above the last abc_ entry at 2131951667 and shares no
     * prefix with it. Its place in the file follows from its value alone.
     */
    public static final int account_type = 2131951668;
    public static final int androidx_startup = 2131951683;
    public static final int app_name = 2131951684;
    /**
     * The seven call_notification_ entries run consecutively from 2131951713 to 2131951719, after
     * a jump of 29 from app_name at 2131951684.
     */
    public static final int call_notification_answer_action = 2131951713;
    public static final int call_notification_answer_video_action = 2131951714;
    public static final int call_notification_decline_action = 2131951715;
    public static final int call_notification_hang_up_action = 2131951716;
    public static final int call_notification_incoming_text = 2131951717;
    public static final int call_notification_ongoing_text = 2131951718;
    public static final int call_notification_screening_text = 2131951719;
    public static final int com_facebook_device_auth_instructions = 2131951766;
    public static final int com_facebook_image_download_unknown_error = 2131951767;
    public static final int com_facebook_internet_permission_error_message = 2131951768;
    public static final int com_facebook_internet_permission_error_title = 2131951769;
    public static final int com_facebook_like_button_liked = 2131951770;
    public static final int com_facebook_like_button_not_liked = 2131951771;
    public static final int com_facebook_loading = 2131951772;
    public static final int com_facebook_loginview_cancel_action = 2131951773;
    public static final int com_facebook_loginview_log_in_button = 2131951774;
    public static final int com_facebook_loginview_log_in_button_continue = 2131951775;
    public static final int com_facebook_loginview_log_in_button_long = 2131951776;
    public static final int com_facebook_loginview_log_out_action = 2131951777;
    public static final int com_facebook_loginview_log_out_button = 2131951778;
    public static final int com_facebook_loginview_logged_in_as = 2131951779;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131951780;
    public static final int com_facebook_send_button_text = 2131951781;
    public static final int com_facebook_share_button_text = 2131951782;
    public static final int com_facebook_smart_device_instructions = 2131951783;
    public static final int com_facebook_smart_device_instructions_or = 2131951784;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131951785;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131951786;
    public static final int com_facebook_smart_login_confirmation_title = 2131951787;
    public static final int com_facebook_tooltip_default = 2131951788;
    public static final int common_google_play_services_enable_button = 2131951795;
    public static final int common_google_play_services_enable_text = 2131951796;
    public static final int common_google_play_services_enable_title = 2131951797;
    public static final int common_google_play_services_install_button = 2131951798;
    public static final int common_google_play_services_install_text = 2131951799;
    public static final int common_google_play_services_install_title = 2131951800;
    public static final int common_google_play_services_notification_channel_name = 2131951801;
    public static final int common_google_play_services_notification_ticker = 2131951802;
    public static final int common_google_play_services_unknown_issue = 2131951803;
    public static final int common_google_play_services_unsupported_text = 2131951804;
    public static final int common_google_play_services_update_button = 2131951805;
    public static final int common_google_play_services_update_text = 2131951806;
    public static final int common_google_play_services_update_title = 2131951807;
    public static final int common_google_play_services_updating_text = 2131951808;
    public static final int common_google_play_services_wear_update_text = 2131951809;
    public static final int common_open_on_phone = 2131951810;
    public static final int common_signin_button_text = 2131951811;
    public static final int common_signin_button_text_long = 2131951812;
    /**
     * The two dont_protect_app entries start at 2131951841, 29 above
     * common_signin_button_text_long at 2131951812, and take adjacent values.
     */
    public static final int dont_protect_app = 2131951841;
    public static final int dont_protect_app_dont_remind = 2131951842;
    public static final int fb_id = 2131951882;
    public static final int generic_ok = 2131951929;
    public static final int hash_tag = 2131951950;
    /**
     * From hash_tag at 2131951950 the value leaps to 2131952168 here, a step of 218 and the widest
     * gap in this class. The three notification entries that start here are consecutive.
     */
    public static final int notifications_channel_description = 2131952168;
    public static final int notifications_channel_name = 2131952169;
    public static final int notifications_text = 2131952170;
    public static final int proposal_notification_title = 2131952237;
    public static final int protect_app_go = 2131952238;
    /**
     * The three protect_app_message_ variants take consecutive values from 2131952239 to
     * 2131952241. Nothing in this class links them to each other or to protect_app_title, so code
     * that picks one must name the field itself.
     */
    public static final int protect_app_message_huawei = 2131952239;
    public static final int protect_app_message_samsung = 2131952240;
    public static final int protect_app_message_xiaomi = 2131952241;
    public static final int protect_app_title = 2131952242;
    public static final int sdk_license = 2131952299;
    public static final int search_menu_title = 2131952303;
    public static final int status_bar_notification_info_overflow = 2131952340;
    public static final int tao_cipher_key = 2131952373;
    public static final int tao_connection_url = 2131952374;
    /**
     * tao_ping_domain, at 2131952383, is the largest value across all three tables. It follows
     * tao_connection_url at 2131952374, leaving eight numbers unused.
     */
    public static final int tao_ping_domain = 2131952383;

}
