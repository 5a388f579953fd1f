/*
 * Keeps a flat table of named int constants for color entries, with no methods and no run-time
 * logic. Callers read a field directly and get a fixed number, and nothing in the class turns that
 * number into an actual color, so any lookup happens elsewhere. The fields are listed in strictly
 * ascending value order from 2131099649 to 2131100566, so no two names share a value, and gaps
 * between neighbours are common.
 */
package com.zenrezo.core.data;

/**
 * The class is final and declares no constructor, so it cannot be subclassed and gets Java's
 * implicit public no-argument constructor. An instance would carry no state, since every member is
 * static.
 */
public final class ColorRes {
    /**
     * Each field is static, final and primitive, and is set from a literal, which makes it a
     * constant variable under the Java language rules: the compiler copies the number into every
     * class that reads it. Changing a value here therefore does not reach already-compiled callers
     * until they are rebuilt. The same rule is what allows these names as case labels in a switch
     * statement.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
    public static final int abc_background_cache_hint_selector_material_light = 2131099650;
    public static final int abc_btn_colored_borderless_text_material = 2131099651;
    public static final int abc_btn_colored_text_material = 2131099652;
    public static final int abc_color_highlight_material = 2131099653;
    public static final int abc_decor_view_status_guard = 2131099654;
    public static final int abc_decor_view_status_guard_light = 2131099655;
    public static final int abc_hint_foreground_material_dark = 2131099656;
    public static final int abc_hint_foreground_material_light = 2131099657;
    public static final int abc_primary_text_disable_only_material_dark = 2131099658;
    public static final int abc_primary_text_disable_only_material_light = 2131099659;
    public static final int abc_primary_text_material_dark = 2131099660;
    public static final int abc_primary_text_material_light = 2131099661;
    public static final int abc_search_url_text = 2131099662;
    public static final int abc_search_url_text_normal = 2131099663;
    public static final int abc_search_url_text_pressed = 2131099664;
    public static final int abc_search_url_text_selected = 2131099665;
    public static final int abc_secondary_text_material_dark = 2131099666;
    public static final int abc_secondary_text_material_light = 2131099667;
    public static final int abc_tint_btn_checkable = 2131099668;
    public static final int abc_tint_default = 2131099669;
    public static final int abc_tint_edittext = 2131099670;
    public static final int abc_tint_seek_thumb = 2131099671;
    public static final int abc_tint_spinner = 2131099672;
    public static final int abc_tint_switch_track = 2131099673;
    public static final int accent_material_dark = 2131099674;
    public static final int accent_material_light = 2131099675;
    public static final int androidx_core_ripple_material_light = 2131099676;
    public static final int androidx_core_secondary_text_default_material_light = 2131099677;
    /**
     * The value jumps from 2131099677 on the previous line to 2131099683 here, leaving five
     * numbers that no field uses. Holes like this appear throughout, so code must never reach one
     * constant by adding an offset to another; only the field names are reliable.
     */
    public static final int background_floating_material_dark = 2131099683;
    public static final int background_floating_material_light = 2131099684;
    public static final int background_material_dark = 2131099685;
    public static final int background_material_light = 2131099686;
    public static final int bright_foreground_disabled_material_dark = 2131099711;
    public static final int bright_foreground_disabled_material_light = 2131099712;
    public static final int bright_foreground_inverse_material_dark = 2131099713;
    public static final int bright_foreground_inverse_material_light = 2131099714;
    public static final int bright_foreground_material_dark = 2131099715;
    public static final int bright_foreground_material_light = 2131099716;
    public static final int browser_actions_bg_grey = 2131099717;
    public static final int browser_actions_divider_color = 2131099718;
    public static final int browser_actions_text_color = 2131099719;
    public static final int browser_actions_title_color = 2131099720;
    public static final int button_material_dark = 2131099764;
    public static final int button_material_light = 2131099765;
    public static final int call_notification_answer_color = 2131099773;
    public static final int call_notification_decline_color = 2131099774;
    public static final int cardview_dark_background = 2131099776;
    public static final int cardview_light_background = 2131099777;
    public static final int cardview_shadow_end_color = 2131099778;
    public static final int cardview_shadow_start_color = 2131099779;
    /**
     * The com_ prefixed block runs on consecutive values from 2131099794 to 2131099806 with no
     * holes. Even so, being next to each other in this file says nothing about any relationship
     * between entries.
     */
    public static final int com_facebook_blue = 2131099794;
    public static final int com_facebook_button_background_color = 2131099795;
    public static final int com_facebook_button_background_color_disabled = 2131099796;
    public static final int com_facebook_button_background_color_pressed = 2131099797;
    public static final int com_facebook_button_text_color = 2131099798;
    public static final int com_facebook_device_auth_text = 2131099799;
    public static final int com_facebook_likeboxcountview_border_color = 2131099800;
    public static final int com_facebook_likeboxcountview_text_color = 2131099801;
    public static final int com_facebook_likeview_text_color = 2131099802;
    public static final int com_facebook_primary_button_disabled_text_color = 2131099803;
    public static final int com_facebook_primary_button_pressed_text_color = 2131099804;
    public static final int com_facebook_primary_button_text_color = 2131099805;
    public static final int com_smart_login_code = 2131099806;
    public static final int common_google_signin_btn_text_dark = 2131099808;
    public static final int common_google_signin_btn_text_dark_default = 2131099809;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099810;
    public static final int common_google_signin_btn_text_dark_focused = 2131099811;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099812;
    public static final int common_google_signin_btn_text_light = 2131099813;
    public static final int common_google_signin_btn_text_light_default = 2131099814;
    public static final int common_google_signin_btn_text_light_disabled = 2131099815;
    public static final int common_google_signin_btn_text_light_focused = 2131099816;
    public static final int common_google_signin_btn_text_light_pressed = 2131099817;
    public static final int common_google_signin_btn_tint = 2131099818;
    /**
     * corporative shares no prefix with its neighbours. It sits here only because its value,
     * 2131099819, is one above the last common_ entry, 2131099818.
     */
    public static final int corporative = 2131099819;
    public static final int dim_foreground_disabled_material_dark = 2131099860;
    public static final int dim_foreground_disabled_material_light = 2131099861;
    public static final int dim_foreground_material_dark = 2131099862;
    public static final int dim_foreground_material_light = 2131099863;
    public static final int error_color_material_dark = 2131099892;
    public static final int error_color_material_light = 2131099893;
    public static final int foreground_material_dark = 2131099928;
    public static final int foreground_material_light = 2131099929;
    public static final int highlighted_text_material_dark = 2131099935;
    public static final int highlighted_text_material_light = 2131099936;
    public static final int imageview_primary = 2131099948;
    /**
     * From imageview_primary at 2131099948 to this line at 2131100324 the value jumps by 376, the
     * widest gap in the class, so the material_ block lies far from the entries above it.
     */
    public static final int material_blue_grey_800 = 2131100324;
    public static final int material_blue_grey_900 = 2131100325;
    public static final int material_blue_grey_950 = 2131100326;
    public static final int material_deep_teal_200 = 2131100328;
    public static final int material_deep_teal_500 = 2131100329;
    /**
     * Value order follows the textual order of the names, not the numeric shade: grey_50 at
     * 2131100398 falls between grey_300 at 2131100397 and grey_600 at 2131100399. Do not assume
     * that a larger number in a name means a larger constant.
     */
    public static final int material_grey_100 = 2131100396;
    public static final int material_grey_300 = 2131100397;
    public static final int material_grey_50 = 2131100398;
    public static final int material_grey_600 = 2131100399;
    public static final int material_grey_800 = 2131100400;
    public static final int material_grey_850 = 2131100401;
    public static final int material_grey_900 = 2131100402;
    /**
     * After material_grey_900 at 2131100402 the numbering resumes at 2131100509, skipping 106
     * values. The three notification_ entries then run consecutively.
     */
    public static final int notification_action_color_filter = 2131100509;
    public static final int notification_icon_bg_color = 2131100510;
    public static final int notification_material_background_media_default_color = 2131100511;
    public static final int primary_dark_material_dark = 2131100517;
    public static final int primary_dark_material_light = 2131100518;
    public static final int primary_material_dark = 2131100519;
    public static final int primary_material_light = 2131100520;
    public static final int primary_text_default_material_dark = 2131100521;
    public static final int primary_text_default_material_light = 2131100522;
    public static final int primary_text_disabled_material_dark = 2131100523;
    public static final int primary_text_disabled_material_light = 2131100524;
    public static final int ripple_material_dark = 2131100532;
    public static final int ripple_material_light = 2131100533;
    public static final int secondary_text_default_material_dark = 2131100534;
    public static final int secondary_text_default_material_light = 2131100535;
    public static final int secondary_text_disabled_material_dark = 2131100536;
    public static final int secondary_text_disabled_material_light = 2131100537;
    public static final int switch_thumb_disabled_material_dark = 2131100554;
    public static final int switch_thumb_disabled_material_light = 2131100555;
    public static final int switch_thumb_material_dark = 2131100556;
    public static final int switch_thumb_material_light = 2131100557;
    public static final int switch_thumb_normal_material_dark = 2131100558;
    public static final int switch_thumb_normal_material_light = 2131100559;
    /**
     * The tooltip pair closes the class at 2131100565 and 2131100566. The whole range here stays
     * below 2131427328, the smallest value in IntegerRes, so no int from this table can equal one
     * from the integer or string tables.
     */
    public static final int tooltip_background_dark = 2131100565;
    public static final int tooltip_background_light = 2131100566;
}
