package me.melnedor.base.subscribers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import me.melnedor.base.interfaces.ExceptionView;

/**
 * An observer of a stream of results that tells its view of a failure by the kind of error.
 */
public class ApplicationDefaultObservableObserver<T> implements Observer<T> {
    private final FailureRouter failureRouter;

    public ApplicationDefaultObservableObserver(ExceptionView exceptionView) {
        failureRouter = new FailureRouter(exceptionView, exceptionView::onClientError);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(T value) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        failureRouter.route(e);
    }
}
