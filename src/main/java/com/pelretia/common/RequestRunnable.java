package com.pelretia.common;

import com.google.gson.JsonObject;

/**
 * A request that runs on the shared request pool; it keeps the executor that runs it, so that it
 * can submit itself again.
 */
public abstract class RequestRunnable implements Runnable {

    public final RequestExecutor executor;

    public RequestRunnable(RequestExecutor executor) {
        this.executor = executor;
    }

    /** The string under name in a reply's body; null when the body or the string is missing. */
    static String stringOf(JsonObject body, String name) {
        try {
            return body.get(name).getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
