/*
 * Rx source that deletes every row of the history, location record, tracking session and tracking
 * visit tables, then completes without emitting.
 */
package unnamed;

import com.raizlabs.android.dbflow.sql.language.Delete;

import rx.Observable;
import rx.Subscriber;

public final class DatabaseClearer implements Observable.OnSubscribe<Object> {

    @Override
    public final void call(Subscriber<? super Object> observer) {

        Logger2.debug();

        Delete.table(HistoryEntry.class);
        Delete.table(LocationRecord.class);
        Delete.table(TrackingSession.class);
        Delete.table(TrackingVisit.class);

        Logger2.debug();

        observer.onCompleted();
    }

}
