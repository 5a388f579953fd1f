package me.melnedor.base.presenters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sends a successful password recovery's Unit to PasswordRecoverPresenter.onRecoverSuccess.
 */
public final class OnRecoverPasswordSuccessCallback implements Function1 {
    public final PasswordRecoverPresenter target;

    public OnRecoverPasswordSuccessCallback(PasswordRecoverPresenter target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        return PasswordRecoverPresenter.onRecoverSuccess(this.target, (Unit) obj);
    }
}
