package unnamed;

import rx.Subscriber;

/**
 * Base of the SDK's subscribers: each one overrides only the events it cares about; the others do
 * nothing.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}
