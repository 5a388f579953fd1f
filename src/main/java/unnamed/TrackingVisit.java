package unnamed;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

/**
 * An entry to or an exit from a building (TrackingVisitModelAdapter's row), kept until the
 * location server has been told of it: when, which building, and the session it opened or closed
 * (the device's id of it, and the server's).
 */
public final class TrackingVisit extends BaseModel {

    public enum EventType { START, END }

    public long id;
    public Date date;
    public EventType type;
    public long sessionId;
    public String sessionServerId;
    public long buildingId;
}
