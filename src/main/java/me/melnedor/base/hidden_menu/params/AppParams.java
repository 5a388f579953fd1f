/*
 * Shows a read-only page of build and configuration values as HTML in a single TextView. onCreate
 * caches the host activity and onCreateView inflates the layout and finds the TextView.
 * onActivityCreated, which the fragment lifecycle runs after both, reads version data, resource
 * values and URLs, formats them into one HTML string with the append helpers and sets it on the
 * view. The helpers only write markup into the StringBuilder passed to them, and the unit helpers
 * turn raw integer resources into readable text.
 */
package me.melnedor.base.hidden_menu.params;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Date;

import me.melnedor.base.ActivaPlayer;
import me.melnedor.base.R;
import me.melnedor.base.hidden_menu.HiddenMenuFragment;

public class AppParams extends HiddenMenuFragment {

    static final String LOG_TAG = "AppParams";
    /**
     * Set in onCreate and used in onActivityCreated for resources and the package name.
     */
    private Activity activity;
    /**
     * Set in onCreateView and filled in onActivityCreated, so it must be found before the text is
     * built.
     */
    private TextView paramsText;

    /**
     * Writes the key in bold, then the plain value, then a line break. Keys carry their own
     * separator, such as "Package: ".
     */
    private void appendKeyValuePair(StringBuilder builder, String key, String value) {
        builder.append("<b>");
        builder.append(key);
        builder.append("</b>");
        builder.append(value);
        appendNewLine(builder);
    }

    private void appendNewLine(StringBuilder builder){
        builder.append("<br />");
    }

    /**
     * The leading break leaves a blank line between sections, because the previous pair already
     * ended with a break. The title itself is bold and underlined.
     */
    private void appendTitle(StringBuilder builder, String title) {
        appendNewLine(builder);
        builder.append("<b>");
        builder.append("<u>");
        builder.append(title);
        builder.append("</u>");
        builder.append("</b>");
        appendNewLine(builder);
    }

    private String parseIntToString(int value){
        return String.valueOf(value);
    }

    /**
     * Shows meters and, from 1000 up, whole kilometers truncated by integer division: 2500 gives
     * 2500 m / 2 Km, while 800 gives just 800 m.
     */
    private String parseDistanceToStringWithUnits(int value){
        int km= value/1000;
        return parseIntToString(value)+" m" +
                (km > 0 ? " / " + parseIntToString(km) + " Km" : "");
    }

    /**
     * Each unit shows the whole duration in that unit, not a remainder, and units below one are
     * left out. For example, 90000 gives 90000 ms / 90 sec / 1 min, and 7200000 gives 7200000 ms /
     * 7200 sec / 120 min / 2 hours.
     */
    private String parseTimeToStringWithUnits(int value){
        int sec= value/1000;
        int min= sec/60;
        int h= min/60;
        return parseIntToString(value)+" ms" +
                (sec > 0 ? " / " + parseIntToString(sec) + " sec" : "") +
                (min > 0 ? " / " + parseIntToString(min) + " min" : "") +
                (h > 0 ? " / " + parseIntToString(h) + " hours" : "");
    }

    /* ******************************************************
    * FRAGMENT LIFE CYCLE
    *********************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onActivityCreated reads resources through this field, so it has to be set here first.
        activity= getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Get the view from hm_app_params.xml
        View view = inflater.inflate(R.layout.hm_app_params, null);
        // The layout is inflated without a parent, so its root ignores layout parameters from the
        // container.
        paramsText= (TextView) view.findViewById(R.id.params_text);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // This runs after onCreateView, so paramsText is already set here.
        super.onActivityCreated(savedInstanceState);

        Resources res= activity.getResources();
        StringBuilder text = new StringBuilder();

        // Either version value may be null and is then shown as No data.
        String versionCode= ActivaPlayer.getAppVersionCodeAsString();
        String versionName= ActivaPlayer.getAppVersionName();

        appendTitle(text, "APK Info");
        appendKeyValuePair(text, "VersionCode: ", (versionCode == null ? "No data" : versionCode));
        appendKeyValuePair(text, "VersionName: ", (versionName == null ? "No data" : versionName));
        appendKeyValuePair(text, "Package: ", activity.getPackageName());
        // Build timestamp in milliseconds
        appendKeyValuePair(text, "Build Time: ", (new Date(1749801561000L)).toString());

        appendTitle(text, "Config");
        // center_id is an integer resource, so it is converted to text before being appended.
        appendKeyValuePair(text, "Center ID: ", String.valueOf(res.getInteger(R.integer.center_id)));
        appendKeyValuePair(text, "Center Name: ", res.getString(R.string.center_name));
        appendKeyValuePair(text, "Center Hashtag: ", res.getString(R.string.hash_tag));
        appendKeyValuePair(text, "URL Base: ", res.getString(R.string.URL_BASE));
        appendKeyValuePair(text, "URL Base V2: ", res.getString(R.string.URL_BASE_V2));
        appendKeyValuePair(text, "App Name: ", res.getString(R.string.app_name));
        // Both boolean flags are printed as true or false.
        appendKeyValuePair(text, "Google Precision Out to In: ", String.valueOf(res.getBoolean(R.bool.compute_google_precision_out_to_in)));
        appendKeyValuePair(text, "Google Precision In to Out: ", String.valueOf(res.getBoolean(R.bool.compute_google_precision_in_to_out)));

        appendTitle(text, "Constants");
        // The radius is formatted as a distance. Every other value in this section is formatted as
        // milliseconds with larger units added.
        appendKeyValuePair(text, "Location Radius: ", parseDistanceToStringWithUnits(res.getInteger(R.integer.location_radius)));
        appendKeyValuePair(text, "Location Update Time: ", parseTimeToStringWithUnits(res.getInteger(R.integer.location_update_time)));
        appendKeyValuePair(text, "Location Around State Scan Interval: ", parseTimeToStringWithUnits(res.getInteger(R.integer.location_around_state_scan_interval)));
        appendKeyValuePair(text, "Location Around State Min Time to OUT: ", parseTimeToStringWithUnits(res.getInteger(R.integer.location_around_state_min_time_to_get_out)));
        appendKeyValuePair(text, "Location Near State Scan Interval: ", parseTimeToStringWithUnits(res.getInteger(R.integer.location_near_state_scan_interval)));
        appendKeyValuePair(text, "Location Near State Min Time to IN: ", parseTimeToStringWithUnits(res.getInteger(R.integer.location_near_state_min_time_to_get_in)));
        appendKeyValuePair(text, "Location Near State Min Time to OUT: ", parseTimeToStringWithUnits(res.getInteger(R.integer.location_near_state_min_time_to_get_out)));
        appendKeyValuePair(text, "Location Tracking State Scan Interval: ", parseTimeToStringWithUnits(res.getInteger(R.integer.location_tracking_interval)));
        appendKeyValuePair(text, "Location Tracking State Min Time to OUT: ", parseTimeToStringWithUnits(res.getInteger(R.integer.location_tracking_min_time_to_get_out)));
        appendKeyValuePair(text, "Location Tracking Foreground State Scan Interval: ", parseTimeToStringWithUnits(res.getInteger(R.integer.location_tracking_foreground_interval)));
        appendKeyValuePair(text, "Location Last Samples Max Time: ", parseTimeToStringWithUnits(res.getInteger(R.integer.location_last_samples_max_time)));
        appendKeyValuePair(text, "Location MapView Update Interval: ", parseTimeToStringWithUnits(res.getInteger(R.integer.location_map_view_interval_on_success)));
        appendKeyValuePair(text, "Location MapView Update Interval on Error: ", parseTimeToStringWithUnits(res.getInteger(R.integer.location_map_view_interval_on_error)));
        appendKeyValuePair(text, "Session no BSSIDs Timeout: ", parseTimeToStringWithUnits(res.getInteger(R.integer.session_end_no_bssids_timeout)));
        appendKeyValuePair(text, "Session Min Duration: ", parseTimeToStringWithUnits(res.getInteger(R.integer.session_min_duration)));
        appendKeyValuePair(text, "Session Max Duration: ", parseTimeToStringWithUnits(res.getInteger(R.integer.session_max_duration)));
        appendKeyValuePair(text, "Scan Max Time: ", parseTimeToStringWithUnits(res.getInteger(R.integer.scan_max_time)));

        // URL strings are appended exactly as stored in the resources.
        appendTitle(text, "URLs");
        appendKeyValuePair(text, "URL Login: ", res.getString(R.string.URL_LOGIN));
        appendKeyValuePair(text, "URL Register: ", res.getString(R.string.URL_REGISTER));
        appendKeyValuePair(text, "URL Password Change: ", res.getString(R.string.URL_PASSWORD_CHANGE));
        appendKeyValuePair(text, "URL Password Recover: ", res.getString(R.string.URL_PASSWORD_RECOVER));
        appendKeyValuePair(text, "URL Catalog: ", res.getString(R.string.URL_PROPOSAL_CATALOG));
        appendKeyValuePair(text, "URL User Data (Get): ", res.getString(R.string.URL_USER_DATA_GET));
        appendKeyValuePair(text, "URL User Data (Set): ", res.getString(R.string.URL_USER_DATA_SET));
        appendKeyValuePair(text, "URL Heuristics: ", res.getString(R.string.URL_GET_HEURISTICS));
        appendKeyValuePair(text, "URL Location: ", res.getString(R.string.URL_LOCATION_GET));
        appendKeyValuePair(text, "URL Visit Start: ", res.getString(R.string.URL_VISIT_START));
        appendKeyValuePair(text, "URL Visit End: ", res.getString(R.string.URL_VISIT_END));
        appendKeyValuePair(text, "URL Send Tracking: ", res.getString(R.string.URL_TRACKING_SEND));
        appendKeyValuePair(text, "URL Send Feedback: ", res.getString(R.string.URL_FEEDBACK));
        appendKeyValuePair(text, "URL Info: ", res.getString(R.string.URL_PROTOCOL_INFO));
        appendKeyValuePair(text, "URL Messages: ", res.getString(R.string.URL_GET_MESSAGES));
        appendKeyValuePair(text, "URL Redeem Cupon: ", res.getString(R.string.URL_REDEEM_COUPON));
        appendKeyValuePair(text, "URL Refresh Cupon: ", res.getString(R.string.URL_REFRESH_COUPON));
        appendKeyValuePair(text, "URL Support: ", res.getString(R.string.URL_SUPPORT_SEND));
        appendKeyValuePair(text, "URL Facebook Login: ", res.getString(R.string.URL_FACEBOOK_LOGIN));

        // Html.fromHtml turns the b, u and br tags into styled text. The whole page is built
        // before this single setText call.
        paramsText.setText(Html.fromHtml(text.toString()));
    }
}
