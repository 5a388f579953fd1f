package com.pelretia.salida;

import android.content.Context;

import com.google.gson.Gson;

import unnamed.SalidaPreferences;

/**
 * The location SDK's entry point, as the app's component creates it: what the SDK knows of the
 * user's whereabouts.
 */
public class Salida {

    private static final String SDK_VERSION = "1.0";

    private final Context context;

    private Salida(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Salida createInstance(Context context) {
        return new Salida(context);
    }

    /** The SDK's version, which its reports to the location server carry. */
    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    /** The building the user was last inside, or null when none. */
    public Building currentBuilding() {
        String json = SalidaPreferences.getPreferences(context).getString("last_inside_building", null);
        return json == null ? null : new Gson().fromJson(json, Building.class);
    }
}
