/*
 * Stateless function adapter that passes a Throwable to LoyaltyCardPresenter.ignoreError and
 * returns its result.
 */
package me.melnedor.base.presenters;

import kotlin.jvm.functions.Function1;

public final class ThrowableToResultCallback implements Function1 {
    public ThrowableToResultCallback() {}

    @Override
    public final Object invoke(Object value) {
        return LoyaltyCardPresenter.ignoreError((Throwable) value);
    }
}
