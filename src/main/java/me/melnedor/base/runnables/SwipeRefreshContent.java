/*
 * Runs a content refresh through CoreWrapper and tells an optional listener when it ends. With no
 * network, it shows a short toast and finishes at once without calling CoreWrapper. Otherwise it
 * hands CoreWrapper a RefreshSuccessCallback and a RefreshErrorCallback wrapping the listener, and
 * both outcomes reach finishRefresh. A null listener is accepted on every path.
 */
package me.melnedor.base.runnables;

import android.content.Context;
import android.widget.Toast;

import com.zenrezo.core.CoreWrapper;

import kotlin.Unit;

import me.melnedor.base.R;
import me.melnedor.base.common.ConnectionManager;

public class SwipeRefreshContent {

    public interface OnRefreshFinishesListener {
        void refreshFinished();
    }

    // Entry points for RefreshSuccessCallback and RefreshErrorCallback
    public static Unit onRefreshError(OnRefreshFinishesListener onRefreshFinishesListener, Throwable th) {
        return refreshErrorHandler(onRefreshFinishesListener, th);
    }

    public static Unit onRefreshSuccess(OnRefreshFinishesListener onRefreshFinishesListener, Unit unit) {
        return refreshSuccessHandler(onRefreshFinishesListener, unit);
    }

    /**
     * This null check lets a null listener travel through both callback classes without failing.
     */
    private static void finishRefresh(OnRefreshFinishesListener onRefreshFinishesListener) {
        if (onRefreshFinishesListener != null) {
            onRefreshFinishesListener.refreshFinished();
        }
    }

    private static Unit refreshErrorHandler(OnRefreshFinishesListener onRefreshFinishesListener, Throwable th) {
        finishRefresh(onRefreshFinishesListener);
        return Unit.INSTANCE;
    }

    /**
     * Success and error end the same way; the Unit and the Throwable are ignored.
     */
    private static Unit refreshSuccessHandler(OnRefreshFinishesListener onRefreshFinishesListener, Unit unit) {
        finishRefresh(onRefreshFinishesListener);
        return Unit.INSTANCE;
    }

    public static void refreshContent(Context context, CoreWrapper coreWrapper, OnRefreshFinishesListener listener) {
        if (!ConnectionManager.isNetworkConnected(context)) {
            Toast.makeText(context, R.string.no_network, Toast.LENGTH_SHORT).show();

            // Same null guard as finishRefresh, so the offline path also tolerates a missing
            // listener.
            if (listener != null) {
                listener.refreshFinished();
            }
            return;
        }

        coreWrapper.refreshContent(new RefreshSuccessCallback(
                        listener
                ),
                new RefreshErrorCallback(
                        listener
                )
        );
    }
}
