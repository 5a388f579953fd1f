package unnamed;

import com.pelretia.salida.BuildingZoneModel;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits the stored zone whose id the location server gave as the user's location, then completes;
 * an id that no stored zone has is reported as a ZoneCalculationException.
 */
public final class ZoneRequest implements Observable.OnSubscribe<BuildingZoneModel> {

    public final String zoneId;

    public ZoneRequest(String zoneId) {
        this.zoneId = zoneId;
    }

    @Override
    public final void call(Subscriber<? super BuildingZoneModel> subscriber) {
        BuildingZoneModel zone = SQLite.select().from(BuildingZoneModel.class)
                .where(BuildingZoneModelAdapter.ID.eq(Long.valueOf(zoneId))).querySingle();
        if (zone == null) {
            subscriber.onError(new ZoneCalculationException());
            return;
        }
        subscriber.onNext(zone);
        subscriber.onCompleted();
    }
}
