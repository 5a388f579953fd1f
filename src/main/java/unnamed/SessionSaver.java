/*
 * On subscription, saves the HistoryEntry, then emits a single null item and completes, giving
 * downstream one signal after the save.
 */
package unnamed;

import rx.Observable;
import rx.Subscriber;

public final class SessionSaver implements Observable.OnSubscribe<Object> {

    public final HistoryEntry model;

    public SessionSaver(HistoryEntry model) {
        this.model = model;
    }

    @Override
    public final void call(final Subscriber<? super Object> subscriber) {
        model.save();
        subscriber.onNext(null);
        subscriber.onCompleted();
    }

}
