/*
 * Returns the single TrackingSession whose end date is null, that is, still open, or null when
 * none matches.
 */
package unnamed;

import com.raizlabs.android.dbflow.sql.language.SQLite;

public final class OpenSessionQuery {

    public static TrackingSession findOpen() {
        return SQLite.select().from(TrackingSession.class).where(TrackingSessionAdapter.END_DATE.isNull()).querySingle();
    }
}
