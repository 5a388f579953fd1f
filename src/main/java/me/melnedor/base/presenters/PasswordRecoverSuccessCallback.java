/*
 * Adapts PasswordRecoverPresenter.onRecoverSuccess to a Kotlin one-argument function bound to one
 * presenter; an argument that is not a Unit fails the cast.
 */
package me.melnedor.base.presenters;

import kotlin.Unit;

public final class PasswordRecoverSuccessCallback implements kotlin.jvm.functions.Function1 {
    public final PasswordRecoverPresenter presenter;

    public PasswordRecoverSuccessCallback(PasswordRecoverPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object argument) {
        return PasswordRecoverPresenter.onRecoverSuccess(this.presenter, (Unit)argument);
    }
}
