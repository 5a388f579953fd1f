/*
 * On subscription, deletes the given TrackingVisit and completes without emitting any item.
 */
package unnamed;

import rx.Observable;
import rx.Subscriber;

public final class SessionDeleter implements Observable.OnSubscribe<Object> {

    public final TrackingVisit session;

    public SessionDeleter(TrackingVisit session) {
        this.session = session;
    }

    @Override
    public final void call(final Subscriber<? super Object> subscriber) {
        TrackingVisit session = this.session;
        long id = session.id;
        session.delete();
        Logger2.debug();
        subscriber.onCompleted();
    }

}
