package me.melnedor.base.presenters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sends a successful password change's Unit to PasswordChangePresenter.onPasswordChangeSuccess.
 */
public final class OnPasswordChangeSuccessCallback implements Function1 {
    public final PasswordChangePresenter target;

    public OnPasswordChangeSuccessCallback(PasswordChangePresenter target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        return PasswordChangePresenter.onPasswordChangeSuccess(this.target, (Unit) obj);
    }
}
