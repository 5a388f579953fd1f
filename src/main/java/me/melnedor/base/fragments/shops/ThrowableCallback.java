/*
 * Failure callback for getCommerces: it casts the error and only dismisses the loading dialog.
 */
package me.melnedor.base.fragments.shops;

import kotlin.jvm.functions.Function1;

public final class ThrowableCallback implements Function1 {
    @Override
    public final Object invoke(Object o) {
        return BaseShopsListFragment.commercesLoadFailed((Throwable) o);
    }
}
