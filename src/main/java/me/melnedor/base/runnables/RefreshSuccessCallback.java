/*
 * Adapts a refresh success to a Kotlin Function1: invoke casts its argument to Unit and hands it,
 * with the stored listener, to SwipeRefreshContent.onRefreshSuccess, which ends the refresh.
 */
package me.melnedor.base.runnables;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RefreshSuccessCallback implements Function1 {

    public final SwipeRefreshContent.OnRefreshFinishesListener listener;

    public RefreshSuccessCallback(SwipeRefreshContent.OnRefreshFinishesListener onRefreshFinishesListener) {
        this.listener = onRefreshFinishesListener;
    }

    @Override
    public final Object invoke(Object obj) {
        return SwipeRefreshContent.onRefreshSuccess(this.listener, (Unit) obj);
    }
}
