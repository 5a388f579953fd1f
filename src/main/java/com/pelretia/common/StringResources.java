/*
 * Mirrors string resource ids from R as constants of this class, so other classes can look up text
 * through it. Each constant holds an integer id, not the text itself, and must be resolved through
 * a Context, as Zenrezo does with getString for the notification channel. The constants fall into
 * groups: app-compat action bar, menu and search labels, Play services prompts, and the module's
 * own app, server and notification strings.
 */
package com.pelretia.common;

public final class StringResources {
    /**
     * Action bar, action mode, chooser and on/off labels share the abc_ prefix of the app-compat
     * resources.
     */
    public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
    public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
    public static final int abc_action_mode_done = R.string.abc_action_mode_done;
    public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
    public static final int abc_capital_off = R.string.abc_capital_off;
    public static final int abc_capital_on = R.string.abc_capital_on;

    /**
     * Labels for the modifier and special keys that menus show next to item shortcuts.
     */
    public static final int abc_menu_alt_shortcut_label = R.string.abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label = R.string.abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label = R.string.abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label = R.string.abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label = R.string.abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label = R.string.abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label = R.string.abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label = R.string.abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label = R.string.abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label = R.string.abc_prepend_shortcut_label;
    /**
     * Hint and accessibility descriptions for the parts of a search view.
     */
    public static final int abc_search_hint = R.string.abc_search_hint;
    public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
    public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;
    public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;
    public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
    public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
    /**
     * Labels for the share action provider and the toolbar collapse button.
     */
    public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
    public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
    public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
    /**
     * Ids for the startup library entry and the application name.
     */
    public static final int androidx_startup = R.string.androidx_startup;
    public static final int app_name = R.string.app_name;
    /**
     * Button, text and title ids for the Google Play services enable, install and update prompts.
     */
    public static final int common_google_play_services_enable_button = R.string.common_google_play_services_enable_button;

    public static final int common_google_play_services_enable_text = R.string.common_google_play_services_enable_text;
    public static final int common_google_play_services_enable_title = R.string.common_google_play_services_enable_title;
    public static final int common_google_play_services_install_button = R.string.common_google_play_services_install_button;
    public static final int common_google_play_services_install_text = R.string.common_google_play_services_install_text;
    public static final int common_google_play_services_install_title = R.string.common_google_play_services_install_title;
    /**
     * Play services notification channel name and ticker text.
     */
    public static final int common_google_play_services_notification_channel_name = R.string.common_google_play_services_notification_channel_name;
    public static final int common_google_play_services_notification_ticker = R.string.common_google_play_services_notification_ticker;
    /**
     * Play services error and status texts, covering unknown issue, unsupported, update, updating
     * and wear update.
     */
    public static final int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;
    public static final int common_google_play_services_unsupported_text = R.string.common_google_play_services_unsupported_text;
    public static final int common_google_play_services_update_button = R.string.common_google_play_services_update_button;
    public static final int common_google_play_services_update_text = R.string.common_google_play_services_update_text;
    public static final int common_google_play_services_update_title = R.string.common_google_play_services_update_title;
    public static final int common_google_play_services_updating_text = R.string.common_google_play_services_updating_text;
    public static final int common_google_play_services_wear_update_text = R.string.common_google_play_services_wear_update_text;
    /**
     * Play services texts for opening on a phone and for the sign-in button, in short and long
     * forms.
     */
    public static final int common_open_on_phone = R.string.common_open_on_phone;
    public static final int common_signin_button_text = R.string.common_signin_button_text;
    public static final int common_signin_button_text_long = R.string.common_signin_button_text_long;
    /**
     * The search menu title and the overflow label used when a status bar notification count
     * exceeds its maximum.
     */
    public static final int search_menu_title = R.string.search_menu_title;
    public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
    /**
     * This is only the id of the server URL string, so the URL itself has to be fetched from
     * resources before use.
     */
    public static final int SERVER_URL = R.string.SERVER_URL;

    /**
     * Zenrezo's setupNotificationChannel reads the name and description ids to build the channel
     * it registers.
     */
    public static final int notifications_channel_description = R.string.notifications_channel_description;
    public static final int notifications_channel_name = R.string.notifications_channel_name;
    /**
     * Id of the notifications text string.
     */
    public static final int notifications_text = R.string.notifications_text;
}
