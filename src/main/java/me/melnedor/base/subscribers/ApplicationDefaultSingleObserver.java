package me.melnedor.base.subscribers;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import me.melnedor.base.interfaces.ExceptionView;

/**
 * A single result's observer that tells its view of a failure by the kind of error, keeping the
 * HTTP status it carried (-1 when there was none).
 */
public class ApplicationDefaultSingleObserver<T> implements SingleObserver<T> {
    private final FailureRouter failureRouter;
    private Disposable disposable;

    public ApplicationDefaultSingleObserver(ExceptionView exceptionView) {
        failureRouter = new FailureRouter(exceptionView, this::onForbiddenException);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void onSuccess(T result) {
    }

    @Override
    public void onError(Throwable e) {
        failureRouter.route(e);
    }

    // A 403 answer; by default the view shows a client error
    public void onForbiddenException() {
        failureRouter.exceptionView.onClientError();
    }

    public int getCode() {
        return failureRouter.code;
    }

    public void unSubscribe() {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }
}
