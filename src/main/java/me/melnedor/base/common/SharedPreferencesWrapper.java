/*
 * Each accessor opens the same private file through prefs and reads a key with a fixed default, or
 * writes it with apply, which returns before the write reaches disk. The key strings are the
 * stored names, so renaming one loses the value saved under it. Boolean flags default to false
 * except the catalog and tally-form flags, counters are read and rewritten plus one, and building
 * lists are stored as Gson JSON. isInside asks the location SDK instead of the file.
 */
package me.melnedor.base.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelretia.salida.Salida;
import com.zenrezo.core.domain.poko.location.Building;

import java.util.ArrayList;
import java.util.List;

/** Static accessors for the app's small flags and counters, all kept in one SharedPreferences file. */
public final class SharedPreferencesWrapper {

    private static final String FILE = "shared_preferences_wrapper";
    private static final String FIREBASE_TOKEN = "firebase_token";
    private static final String FIREBASE_TOKEN_SAVED_IN_DATABASE = "firebase_token_saved_in_database";
    private static final String DOWNLOAD_CATALOG = "download_catalog";
    private static final String FROM_PROFILE = "from_profile";
    private static final String SHOW_NEVER = "show_never";
    /**
     * A prefix, not a whole key: the form key is appended, so the key "abc" is stored under
     * show_tally_form_abc and each form has its own flag.
     */
    private static final String SHOW_TALLY_FORM = "show_tally_form_";
    private static final String OPENING_VIDEO_COUNT = "opening_video_count";
    private static final String SESSIONS = "sessions";
    private static final String FEEDBACKS = "feedbacks";
    private static final String ENABLE_WIFI_DONT_ASK_AGAIN = "enable_wifi_automatically_dont_question_again";
    private static final String ACCEPTED_EMAIL_COMMUNICATIONS = "accepted_receiving_email_communications";
    private static final String ACCEPTED_LOCATION_FOR_OFFERS = "accepted_location_for_offers_permission";
    private static final String ACCEPTED_LOCATION_FOR_ANALYSIS = "accepted_location_for_analysis_permission";
    private static final String RECEIVED_GDPR_CHANGES_DISCLAIMER = "received_gdpr_changes_disclaimer";
    private static final String BUILDINGS = "buildings";
    private static final String MAIN_BUILDINGS = "main_buildings";

    private SharedPreferencesWrapper() {
    }

    private static SharedPreferences prefs(Context context) {
        // Android caches the SharedPreferences instance per file name within the process, so
        // calling this on each access does not reread the file.
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getFirebaseToken(Context context) {
        // Null until a token has been saved.
        return prefs(context).getString(FIREBASE_TOKEN, null);
    }

    public static void saveFirebaseToken(Context context, String token) {
        prefs(context).edit().putString(FIREBASE_TOKEN, token).apply();
    }

    public static boolean isFirebaseTokenSavedInDatabase(Context context) {
        // False until a call passes true to the setter below.
        return prefs(context).getBoolean(FIREBASE_TOKEN_SAVED_IN_DATABASE, false);
    }

    public static void setFirebaseTokenSavedInDatabase(Context context, boolean saved) {
        prefs(context).edit().putBoolean(FIREBASE_TOKEN_SAVED_IN_DATABASE, saved).apply();
    }

    /** True until a caller clears it (login does, right after downloading the catalog). */
    public static boolean getDownloadCatalog(Context context) {
        return prefs(context).getBoolean(DOWNLOAD_CATALOG, true);
    }

    public static void setDownloadCatalog(Context context, boolean download) {
        prefs(context).edit().putBoolean(DOWNLOAD_CATALOG, download).apply();
    }

    public static boolean getFromProfile(Context context) {
        return prefs(context).getBoolean(FROM_PROFILE, false);
    }

    public static void setFromProfile(Context context, boolean fromProfile) {
        prefs(context).edit().putBoolean(FROM_PROFILE, fromProfile).apply();
    }

    /** The rater's "never show again" choice. */
    public static boolean getShowNever(Context context) {
        return prefs(context).getBoolean(SHOW_NEVER, false);
    }

    /**
     * Writes true only; nothing in this class turns the choice back off.
     */
    public static void setShowNever(Context context) {
        prefs(context).edit().putBoolean(SHOW_NEVER, true).apply();
    }

    /** Keyed by the given form key (callers pass the tally URL or its path); true until saved as false. */
    public static boolean getShowTallyForm(Context context, String key) {
        return prefs(context).getBoolean(SHOW_TALLY_FORM + key, true);
    }

    public static void saveShowTallyForm(Context context, String key, boolean show) {
        prefs(context).edit().putBoolean(SHOW_TALLY_FORM + key, show).apply();
    }

    /** True once the app has been opened before (setOpeningVideoCount has run at least once). */
    public static boolean getOpeningVideoCount(Context context) {
        return prefs(context).getInt(OPENING_VIDEO_COUNT, 0) > 0;
    }

    public static void setOpeningVideoCount(Context context) {
        SharedPreferences p = prefs(context);
        // The stored number is read and rewritten plus one; getOpeningVideoCount only checks it is
        // above 0, so the first call turns it true and later calls change nothing it reports.
        p.edit().putInt(OPENING_VIDEO_COUNT, p.getInt(OPENING_VIDEO_COUNT, 0) + 1).apply();
    }

    public static int getSessions(Context context) {
        return prefs(context).getInt(SESSIONS, 0);
    }

    public static void incrementSessions(Context context) {
        // Reads through getSessions and writes the value plus one: 0 becomes 1 on the first call,
        // and resetSessions puts it back to 0.
        prefs(context).edit().putInt(SESSIONS, getSessions(context) + 1).apply();
    }

    public static void resetSessions(Context context) {
        prefs(context).edit().putInt(SESSIONS, 0).apply();
    }

    public static int getFeedbacks(Context context) {
        return prefs(context).getInt(FEEDBACKS, 0);
    }

    public static void incrementFeedbacks(Context context) {
        // Same pattern as the session counter, with resetFeedback setting it back to 0.
        prefs(context).edit().putInt(FEEDBACKS, getFeedbacks(context) + 1).apply();
    }

    public static void resetFeedback(Context context) {
        prefs(context).edit().putInt(FEEDBACKS, 0).apply();
    }

    public static boolean getEnableWifiAutomaticallyDontQuestionAgain(Context context) {
        return prefs(context).getBoolean(ENABLE_WIFI_DONT_ASK_AGAIN, false);
    }

    public static void setEnableWifiAutomaticallyDontQuestionAgain(Context context, boolean dontAskAgain) {
        prefs(context).edit().putBoolean(ENABLE_WIFI_DONT_ASK_AGAIN, dontAskAgain).apply();
    }

    /** Whether the location SDK has the user inside one of its buildings (it forgets it on leaving). */
    public static boolean isInside(Context context) {
        // Reads nothing from the file: each call asks a Salida instance for the current building,
        // and null means outside.
        return Salida.createInstance(context).currentBuilding() != null;
    }

    public static boolean hasAcceptedReceivingEmailCommunications(Context context) {
        return prefs(context).getBoolean(ACCEPTED_EMAIL_COMMUNICATIONS, false);
    }

    public static void setAcceptedReceivingEmailCommunications(Context context, boolean accepted) {
        prefs(context).edit().putBoolean(ACCEPTED_EMAIL_COMMUNICATIONS, accepted).apply();
    }

    public static boolean hasAcceptedLocationForOffersPermission(Context context) {
        return prefs(context).getBoolean(ACCEPTED_LOCATION_FOR_OFFERS, false);
    }

    public static boolean hasAcceptedLocationForAnalysisPermission(Context context) {
        return prefs(context).getBoolean(ACCEPTED_LOCATION_FOR_ANALYSIS, false);
    }

    public static void setAcceptedLocationPermissions(Context context, boolean forOffers, boolean forAnalysis) {
        // Both flags go through one editor and one apply, so they are stored together rather than
        // one after the other.
        prefs(context).edit().putBoolean(ACCEPTED_LOCATION_FOR_OFFERS, forOffers)
                .putBoolean(ACCEPTED_LOCATION_FOR_ANALYSIS, forAnalysis).apply();
    }

    public static void setReceivedGDPRChangesDisclaimer(Context context, boolean received) {
        prefs(context).edit().putBoolean(RECEIVED_GDPR_CHANGES_DISCLAIMER, received).apply();
    }

    /** The centre's buildings, as the registration form got them. */
    public static void saveBuildings(Context context, List<Building> buildings) {
        // Kept as a JSON string because SharedPreferences holds no lists; Gson writes the Building
        // fields by reflection.
        prefs(context).edit().putString(BUILDINGS, new Gson().toJson(buildings)).apply();
    }

    /** The buildings a user can choose as their own (those not in opposition). */
    public static void saveMainBuildings(Context context, List<Building> buildings) {
        prefs(context).edit().putString(MAIN_BUILDINGS, new Gson().toJson(buildings)).apply();
    }

    /** The buildings saved by saveMainBuildings; none before the form got them. */
    public static List<Building> getMainBuildings(Context context) {
        List<Building> buildings = new Gson().fromJson(prefs(context).getString(MAIN_BUILDINGS, "[]"),
                new TypeToken<ArrayList<Building>>() { }.getType());
        // The default "[]" gives an empty list before anything is saved, and a saved null list,
        // which Gson writes as "null", parses to null and becomes an empty list here too.
        return buildings == null ? new ArrayList<>() : buildings;
    }
}
