/*
 * On subscription, emits one UploadBatch of LocationRecord rows that belong to the open tracking
 * session and are no older than windowMillis, ordered by date. Without an open session it signals
 * SalidaNotInsideAnyBuildingException. If the session's building is not calibrated it signals
 * SalidaNonCalibratedBuildingException. An error ends the call before any query.
 */
package unnamed;

import com.pelretia.salida.BuildingModel;
import com.pelretia.salida.SalidaNonCalibratedBuildingException;
import com.pelretia.salida.SalidaNotInsideAnyBuildingException;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public final class RecentEventsOnSubscribe implements Observable.OnSubscribe<Object> {

    public final int windowMillis;

    public RecentEventsOnSubscribe(int windowMillis) {
        this.windowMillis = windowMillis;
    }

    @Override
    public final void call(final Subscriber<? super Object> subscriber) {
        TrackingSession session = OpenSessionQuery.findOpen();

        Throwable exception = null;
        if (session == null) {
            exception = new SalidaNotInsideAnyBuildingException("There is no opened tracking sessions");
        } else {
            if (!session.building.isCalibrated()) {
                exception = new SalidaNonCalibratedBuildingException("This building is not calibrated");
            }
        }

        if (exception != null) {
            exception.getMessage();
            Logger2.debug();
            subscriber.onError(exception);
            return;
        }

        // Example: windowMillis 60000 at current time T keeps records dated T − 60000 ms or later.
        Date oldestDate = new Date((System.currentTimeMillis() - windowMillis));
        // The open session is looked up again. If none is found now, result stays null and the
        // batch carries null items.
        TrackingSession session2 = OpenSessionQuery.findOpen();
        Object result = null;

        if (session2 != null) {
            // Filters by the session's id, then sorts ascending by date (true means ascending).
            result = SQLite.select().from(LocationRecord.class)
                    .where(TrackingSampleWifiModelAdapter.dateProperty.greaterThanOrEq(oldestDate))
                    .and(TrackingSampleWifiModelAdapter.trackingSessionIdProperty.eq( session2.sessionId))
                    .orderBy(TrackingSampleWifiModelAdapter.dateProperty, true)
                    .queryList();
        }
        UploadBatch batch = new UploadBatch();
        BuildingModel buildingModel = session.building;
        // syncTime takes the building's id from the first lookup, or −1 when the session has no
        // building.
        batch.syncTime = buildingModel == null ? -1L : buildingModel.getId();
        // Raw cast of the query result to List; null when the second lookup found no session.
        batch.items = (List) result;

        subscriber.onNext(batch);
        subscriber.onCompleted();
    }

}
