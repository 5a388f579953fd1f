package com.pelretia.common;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs request runnables on a thread pool with three core threads and a maximum of five, where
 * idle extra threads end after 120 seconds.
 */
public final class RequestExecutor {

    public static final TimeUnit timeUnit = TimeUnit.SECONDS;
    public static final LinkedBlockingQueue workQueue = new LinkedBlockingQueue();

    public final ThreadPoolExecutor executor;

    public RequestExecutor() {
        int corePoolSize = 3;
        int maximumPoolSize = 5;
        long keepAliveTime = 120;
        LinkedBlockingQueue workQueue = RequestExecutor.workQueue;
        // With an unbounded LinkedBlockingQueue the pool queues extra tasks rather than growing,
        // so it stays at three threads.
        this.executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, workQueue);
    }

    public void execute(RequestRunnable runnable) {
        executor.submit(runnable);
    }

}
