/*
 * Completes each subscriber without emitting, once the Logger2 class monitor is free: the empty
 * block takes and releases that lock first.
 */
package unnamed;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public final class SyncCompleteOnSubscribe implements Observable.OnSubscribe {

    @Override public final void call(Object o) {
        Observer observer = (Subscriber) o;
        synchronized (Logger2.class) {
        }
        observer.onCompleted();
    }
}
