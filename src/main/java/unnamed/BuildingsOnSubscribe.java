/*
 * Queries every TrackingVisit row when subscribed, emits each row to the subscriber in query
 * order, then signals completion; an empty table yields only the completion.
 */
package unnamed;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public final class BuildingsOnSubscribe implements Observable.OnSubscribe<TrackingVisit> {
    @Override
    public final void call(Subscriber<? super TrackingVisit> subscriber) {
        List<TrackingVisit> buildings = SQLite.select().from(TrackingVisit.class).queryList();
        buildings.size();
        Logger2.debug();
        for (TrackingVisit b : buildings)
            subscriber.onNext(b);

        subscriber.onCompleted();
    }
}
