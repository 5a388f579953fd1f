/*
 * Reads the last saved zip code from the salida_prefs preferences and returns null when none was
 * saved.
 */
package unnamed;

import android.content.Context;

public final class ZipCodeStore {
    public static String getSavedZipCode(Context context) {
        return context.getSharedPreferences("salida_prefs", 0)
                .getString("last_zip_code_saved", null);
    }
}
