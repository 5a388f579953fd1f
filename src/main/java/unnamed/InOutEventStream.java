/*
 * f0 builds an RxJava pipeline that turns each TrackingVisit emitted by BuildingsOnSubscribe into
 * a server session call and then a local deletion. START events go through SessionInOnSubscribe
 * and END events through SessionOutOnSubscribe, each using the ApiClient from owner.store. Each
 * result is mapped back to its originating event so the second stage receives the event itself.
 * Any other event type yields an empty observable and so never reaches the deletion stage.
 */
package unnamed;

import com.pelretia.salida.ApiClient;
import com.pelretia.salida.SessionInOnSubscribe;
import com.pelretia.salida.SessionOutOnSubscribe;

import java.util.Objects;

import rx.Observable;
import rx.functions.Func1;

public final class InOutEventStream extends ObservableJob {

    public final ServiceHolder owner;

    public InOutEventStream(final ServiceHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Observable f0() {
        final MeasurementServiceAdapter dataService = owner.store;

        final BuildingsOnSubscribe buildingsProcessor = new BuildingsOnSubscribe();

        return Observable.create(buildingsProcessor)
                .flatMap(new Func1<TrackingVisit, Observable<TrackingVisit>>() {
                    @Override
                    public Observable<TrackingVisit> call(TrackingVisit event) {
                        Objects.toString(event);
                        Logger2.debug();

                        Observable observable = Observable.empty();

                        // retry(3L) resubscribes after up to three errors, so the session call is
                        // attempted at most four times before the error propagates and ends the
                        // pipeline.
                        if (event.type == TrackingVisit.EventType.START) {
                            final long buildingId = event.buildingId;
                            final long time = event.date.getTime();
                            final String payload = event.sessionServerId;
                            final ApiClient api = owner.store.getApi();
                            // The event's date is sent as epoch milliseconds, together with its
                            // building id and server session id.
                            observable = Observable.create(new SessionInOnSubscribe(api, buildingId, time, payload))
                                    .retry(3L);
                        } else if (event.type == TrackingVisit.EventType.END) {
                            final long buildingId = event.buildingId;
                            final long time = event.date.getTime();
                            final String payload = event.sessionServerId;
                            final ApiClient api = owner.store.getApi();
                            observable = Observable.create(new SessionOutOnSubscribe(api, buildingId, time, payload))
                                    .retry(3L);
                        }

                        // The next stage works on TrackingVisit, so each API result is mapped through
                        // a function built from this event.
                        return observable.map(new ValueReturningFunc(event));
                    }
                })
                .flatMap(new Func1<TrackingVisit, Observable<TrackingVisit>>() {
                    @Override
                    public Observable<TrackingVisit> call(TrackingVisit event) {
                        Objects.toString(event);
                        Logger2.debug();

                        // SessionDeleter runs once for each item the session stage emitted for an
                        // event, so an event whose call emitted nothing or failed is not deleted.
                        return Observable.create((Observable.OnSubscribe) new SessionDeleter(event));
                    }
                });
    }
}
