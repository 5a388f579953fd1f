/*
 * DBFlow model holding a named location entry with its date, timestamp, priority and session.
 */
package unnamed;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

public final class LocationRecord extends BaseModel {
    public Date date;
    public TrackingSession location;
    public String name;
    public long timestamp;
    public int priority;
}
