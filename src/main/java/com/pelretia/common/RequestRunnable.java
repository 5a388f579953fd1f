package com.pelretia.common;

/**
 * A request that runs on the shared request pool; it keeps the executor that runs it, so that it
 * can submit itself again.
 */
public abstract class RequestRunnable implements Runnable {

    public final RequestExecutor executor;

    public RequestRunnable(RequestExecutor executor) {
        this.executor = executor;
    }
}
