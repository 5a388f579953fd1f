/*
 * A one-argument function object that casts its argument to Boolean and passes it, with the
 * presenter given at construction, to a static LoginPresenter method, returning that method's
 * result.
 */
package me.melnedor.base.fragments.loyalty;

import kotlin.jvm.functions.Function1;
import me.melnedor.base.presenters.LoginPresenter;

/**
 * Sends the user-data-complete flag checked after a citizen-card sign-in to
 * LoginPresenter.onSignedInUserChecked.
 */
public final class PresenterCampaignErrorRouter implements Function1 {
    public final int kind;
    public final LoginPresenter presenter;

    public PresenterCampaignErrorRouter(int kind, LoginPresenter presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Boolean argument makes the cast throw ClassCastException; null passes the cast.
        return LoginPresenter.onSignedInUserChecked(this.presenter, (Boolean) obj);
    }
}
