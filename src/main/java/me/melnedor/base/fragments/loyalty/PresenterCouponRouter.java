/*
 * A one-argument function object that casts its argument to Throwable and passes it, with the
 * stored presenter, to a static LoginPresenter method, returning its result.
 */
package me.melnedor.base.fragments.loyalty;

import kotlin.jvm.functions.Function1;
import me.melnedor.base.presenters.LoginPresenter;

/**
 * Sends a Google login failure to LoginPresenter.onGoogleLoginFailed.
 */
public final class PresenterCouponRouter implements Function1 {
    public final int kind;
    public final LoginPresenter presenter;

    public PresenterCouponRouter(int kind, LoginPresenter presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a Throwable makes the cast throw ClassCastException.
        return LoginPresenter.onGoogleLoginFailed(this.presenter, (Throwable) obj);
    }
}
