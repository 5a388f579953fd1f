/*
 * Adapts PasswordRecoverPresenter.onRecoverError to a Kotlin one-argument function bound to one
 * presenter; an argument that is not a Throwable fails the cast.
 */
package me.melnedor.base.presenters;

public final class PasswordRecoverErrorCallback implements kotlin.jvm.functions.Function1 {
    public final PasswordRecoverPresenter presenter;

    public PasswordRecoverErrorCallback(PasswordRecoverPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object argument) {
        return PasswordRecoverPresenter.onRecoverError(this.presenter, (Throwable)argument);
    }
}
