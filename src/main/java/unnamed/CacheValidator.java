/*
 * Decides whether cached building data may be reused by comparing its age in milliseconds with a
 * limit from SalidaConfig, reading the age either from a DiskModel row or from the preferences
 * fetched once in the constructor.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.raizlabs.android.dbflow.sql.language.SQLite;

public final class CacheValidator {

    public final Context context;
    public final SharedPreferences prefs;

    public CacheValidator(Context context) {

        this.context = context;
        this.prefs = SalidaPreferences.getPreferences(context);
    }

    /**
     * With queryDatabase, the stored timestamp for cp is checked against maxCacheTimePerZipCode;
     * otherwise the last buildings download is checked against synchronization.downloadBuildingsInterval.
     */
    public final boolean isCacheValid(final String cp, boolean queryDatabase) {

        if (queryDatabase) {

            final DiskModel query = SQLite.select()
                    .from(DiskModel.class)
                    .where(CpTimestampModelAdapter.cpProperty.eq(cp))
                    .querySingle();

            // If no row is stored for cp, the cache counts as stale.
            if (query == null) return false;

            long login = query.timestamp;
            long diff = System.currentTimeMillis() - login;

            SalidaConfig config = SalidaConfig.getInstance(context);

            // The default is 24 * 60 * 60 * 1000 = 86,400,000 ms; for example, a row saved 25
            // hours ago has diff 90,000,000, which is greater than maxAge, so it is invalid.
            long maxAge = (config.getConfigObject().maxCacheTimePerZipCode != null)
                    ? config.getConfigObject().maxCacheTimePerZipCode
                    : 24 * 60 * 60 * 1000;

            // The comparison is strict, so an age exactly equal to maxAge still counts as valid.
            if (diff > maxAge) {

                Logger2.debug();
                Logger2.debug();

                return false;
            }

            Logger2.debug();
            Logger2.debug();

            return true;
        }

        // A missing key reads as Long.MAX_VALUE, which makes diff negative; the age test then
        // passes and the contains check below returns false.
        long login = prefs.getLong("last_buildings_download", Long.MAX_VALUE);
        long diff = System.currentTimeMillis() - login;

        SalidaConfig config = SalidaConfig.getInstance(context);

        // The default is 6 * 60 * 60 * 1000 = 21,600,000 ms (six hours).
        long maxAge = (config.getConfigObject().synchronization.downloadBuildingsInterval != null)
                ? config.getConfigObject().synchronization.downloadBuildingsInterval
                : 6 * 60 * 60 * 1000;

        if (diff > maxAge) {

            Logger2.debug();
            Logger2.logError("SLD", "Max age cache reached. Invalidate caché");

            return false;
        }

        // Reached only when the age is within the limit; the result is true exactly when a
        // download time has been stored.
        boolean contains = prefs.contains("last_buildings_download");
        Logger2.debug();
        Logger2.logError("SLD", "Caché is valid and has buildings stored: " + contains);

        return contains;
    }
}
