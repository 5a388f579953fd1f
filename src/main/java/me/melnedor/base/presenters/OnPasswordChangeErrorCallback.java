package me.melnedor.base.presenters;

import kotlin.jvm.functions.Function1;

/**
 * Sends a password change failure to PasswordChangePresenter.onPasswordChangeError.
 */
public final class OnPasswordChangeErrorCallback implements Function1 {
    public final PasswordChangePresenter target;

    public OnPasswordChangeErrorCallback(PasswordChangePresenter target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        return PasswordChangePresenter.onPasswordChangeError(this.target, (Throwable) obj);
    }
}
