package me.melnedor.base.subscribers;

import com.zenrezo.core.domain.exceptions.DniAlreadyTakenException;
import com.zenrezo.core.domain.exceptions.ForbiddenException;

import me.melnedor.base.interfaces.ExceptionView;
import retrofit2.HttpException;

/**
 * Tells an exception view of a failure: a 403 goes to onForbidden, a taken DNI, a client error
 * (4xx) and anything else (a server error or no network) to the view's own calls.
 */
class FailureRouter {
    final ExceptionView exceptionView;
    private final Runnable onForbidden;
    int code = -1;

    FailureRouter(ExceptionView exceptionView, Runnable onForbidden) {
        this.exceptionView = exceptionView;
        this.onForbidden = onForbidden;
    }

    void route(Throwable e) {
        code = e instanceof HttpException ? ((HttpException) e).code() : e instanceof ForbiddenException ? 403 : -1;
        if (code == 403)
            onForbidden.run();
        else if (e instanceof DniAlreadyTakenException)
            exceptionView.onDniAlreadyTakenError();
        else if (400 <= code && code <= 499)
            exceptionView.onClientError();
        else
            exceptionView.onServerError();
    }
}
