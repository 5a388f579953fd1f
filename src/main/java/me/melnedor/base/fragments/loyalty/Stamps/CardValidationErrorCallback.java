/*
 * Failure callback for a stamp card validation: invoke passes the Throwable to the presenter,
 * which hides the loading dialog and reports a client error.
 */
package me.melnedor.base.fragments.loyalty.Stamps;

import kotlin.jvm.functions.Function1;

public final class CardValidationErrorCallback implements Function1 {
    public final StampLoyaltyCardPresenter presenter;

    public CardValidationErrorCallback(StampLoyaltyCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object p1) {
        return StampLoyaltyCardPresenter.handleCardValidationError(this.presenter, ((Throwable)p1));
    }
}
