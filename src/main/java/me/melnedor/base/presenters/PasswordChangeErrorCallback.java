/*
 * Adapts PasswordChangePresenter.onPasswordChangeError to a Kotlin one-argument function bound to
 * one presenter; the argument must be a Throwable.
 */
package me.melnedor.base.presenters;

public final class PasswordChangeErrorCallback implements kotlin.jvm.functions.Function1 {
    public final PasswordChangePresenter presenter;

    public PasswordChangeErrorCallback(PasswordChangePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object argument) {
        return PasswordChangePresenter.onPasswordChangeError(this.presenter, (Throwable)argument);
    }
}
