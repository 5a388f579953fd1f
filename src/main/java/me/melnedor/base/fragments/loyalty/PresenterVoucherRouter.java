/*
 * Wraps LoginPresenter's static check handler as a Kotlin Function1 for a callback that yields a
 * Boolean; invoke hands back the handler's result.
 */
package me.melnedor.base.fragments.loyalty;

import kotlin.jvm.functions.Function1;
import me.melnedor.base.presenters.LoginPresenter;

/**
 * Sends the user-data-complete flag to LoginPresenter.onUserChecked.
 */
public final class PresenterVoucherRouter implements Function1 {
    public final int kind;
    public final LoginPresenter presenter;

    public PresenterVoucherRouter(int kind, LoginPresenter presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Boolean argument throws ClassCastException, and null reaches the handler as null.
        return LoginPresenter.onUserChecked(this.presenter, (Boolean) obj);
    }
}
