/*
 * Completes each subscriber at once, without emitting any item, after a debug log.
 */
package unnamed;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public final class CompleteOnSubscribe implements Observable.OnSubscribe {

    @Override public final void call(Object obj) {
        Observer observer = (Subscriber) obj;
        Logger2.debug();
        observer.onCompleted();
    }
}
