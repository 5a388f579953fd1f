package unnamed;

import com.pelretia.salida.BuildingModel;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;
import java.util.List;

/**
 * A visit to a building as the SDK tracks it (TrackingSessionAdapter's row): when it started and
 * ended (no end while open), the server's id of it, and the Wi-Fi samples taken during it, read
 * from the database when first asked for.
 */
public final class TrackingSession extends BaseModel {
    public long sessionId;
    public Date startTime;
    public Date endTime;
    public String label;
    public BuildingModel building;
    public List<LocationRecord> samples;
    public long lastSampleTime;

    public List<LocationRecord> getSamples() {
        if (samples == null) {
            samples = loadSamples();
        }
        return samples;
    }

    public List<LocationRecord> loadSamples() {
        return SQLite.select().from(LocationRecord.class)
                .where(TrackingSampleWifiModelAdapter.trackingSessionIdProperty.eq(sessionId)).queryList();
    }
}
