/*
 * Error callback for the necessary-data check: it casts its argument to Throwable and discards it
 * by returning Unit.
 */
package me.melnedor.base.presenters;

import kotlin.jvm.functions.Function1;

public final class IgnoreErrorCallback implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return MainPresenter.ignoreSharedPreferencesError((Throwable) obj);
    }
}
