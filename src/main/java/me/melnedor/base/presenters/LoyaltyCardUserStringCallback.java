/*
 * Adapts a LoyaltyCardPresenter handler to a Kotlin one-argument function. The user is bound at
 * construction, and the argument of each call is cast to String and passed with that user to
 * onWalletsFetched.
 */
package me.melnedor.base.presenters;

import com.zenrezo.core.domain.poko.User;

public final class LoyaltyCardUserStringCallback implements kotlin.jvm.functions.Function1 {
    public final LoyaltyCardPresenter presenter;
    public final User user;

    public LoyaltyCardUserStringCallback(LoyaltyCardPresenter presenter, User user) {
        this.presenter = presenter;
        this.user = user;
    }

    @Override
    public final Object invoke(Object p1) {
        return LoyaltyCardPresenter.onWalletsFetched(this.presenter, this.user, (String)p1);
    }
}
