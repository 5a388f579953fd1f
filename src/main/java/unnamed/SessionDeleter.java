package unnamed;

import rx.Observable;
import rx.Subscriber;

/**
 * Deletes the wrapped record and completes without emitting any item.
 */
public final class SessionDeleter implements Observable.OnSubscribe<Object> {

    public final Building2 session;

    public SessionDeleter(Building2 session) {
        this.session = session;
    }

    @Override
    public final void call(final Subscriber<? super Object> subscriber) {
        Building2 session = this.session;
        long id = session.id;
        session.delete();
        Logger2.debug();
        subscriber.onCompleted();
    }

}
