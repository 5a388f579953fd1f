package me.melnedor.base.presenters;

import kotlin.jvm.functions.Function1;

/**
 * Sends a password recovery failure to PasswordRecoverPresenter.onRecoverError.
 */
public final class OnRecoverPasswordErrorCallback implements Function1 {
    public final PasswordRecoverPresenter target;

    public OnRecoverPasswordErrorCallback(PasswordRecoverPresenter target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        return PasswordRecoverPresenter.onRecoverError(this.target, (Throwable) obj);
    }
}
