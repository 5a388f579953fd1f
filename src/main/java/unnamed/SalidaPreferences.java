/*
 * Wraps the SDK's private SharedPreferences file salida_prefs: clearing every key, storing the
 * Google location activity flag and storing the last building inside as Gson JSON. Each write uses
 * apply, which updates memory at once and writes to disk in the background without reporting
 * failures.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.pelretia.salida.Building;

public final class SalidaPreferences {

    private static final String NAME = "salida_prefs";
    private static final String USE_GOOGLE_LOCATION_ACTIVITY = "use_google_location_activity";
    private static final String LAST_INSIDE_BUILDING ="last_inside_building";

    public static SharedPreferences getPreferences(final @NonNull Context context) {
        return context.getSharedPreferences(
                NAME, Context.MODE_PRIVATE
        );
    }

    public static void clearPreferences(final @NonNull Context context) {
        // Removes every key in this file, including the flag and last building written below.
        getPreferences(context).edit().clear().apply();
    }

    public static void setUseGoogleLocationActivity(final @NonNull Context context, boolean value) {
        getPreferences(context).edit().putBoolean(USE_GOOGLE_LOCATION_ACTIVITY, value).apply();
    }

    public static void saveLastInsideBuilding(final @NonNull Context context, @Nullable Building value) {
        final Gson gson = new Gson();
        // Gson turns a null Building into the text null, so the key keeps a value instead of being
        // removed.
        final String valueDecoded = gson.toJson(value, Building.class);

        getPreferences(context)
                .edit().putString(LAST_INSIDE_BUILDING, valueDecoded)
                .apply();
    }
}
