/*
 * Adapts a refresh failure to a Kotlin Function1: invoke casts its argument to Throwable and hands
 * it, with the stored listener, to SwipeRefreshContent.onRefreshError, which ends the refresh.
 */
package me.melnedor.base.runnables;

import kotlin.jvm.functions.Function1;

public final class RefreshErrorCallback implements Function1 {

    public final SwipeRefreshContent.OnRefreshFinishesListener listener;

    public RefreshErrorCallback(SwipeRefreshContent.OnRefreshFinishesListener onRefreshFinishesListener) {
        this.listener = onRefreshFinishesListener;
    }

    @Override
    public final Object invoke(Object obj) {
        return SwipeRefreshContent.onRefreshError(this.listener, (Throwable) obj);
    }
}
