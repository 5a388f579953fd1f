/*
 * Lets LoginPresenter's static failure handler be passed where a Kotlin Function1 is expected;
 * invoke returns the handler's result.
 */
package me.melnedor.base.fragments.loyalty;

import kotlin.jvm.functions.Function1;
import me.melnedor.base.presenters.LoginPresenter;

/**
 * Sends a failed user-data check to LoginPresenter.onUserCheckFailed.
 */
public final class PresenterVoucherListRouter implements Function1 {
    public final int kind;
    public final LoginPresenter presenter;

    public PresenterVoucherListRouter(int kind, LoginPresenter presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Throwable or null, otherwise the cast throws.
        return LoginPresenter.onUserCheckFailed(this.presenter, (Throwable) obj);
    }
}
