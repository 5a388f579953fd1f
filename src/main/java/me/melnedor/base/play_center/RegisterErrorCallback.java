/*
 * Kotlin function passed as the registration error callback, forwarding the error to the
 * presenter's static error handler.
 */
package me.melnedor.base.play_center;

import kotlin.jvm.functions.Function1;

public final class RegisterErrorCallback implements Function1 {
    public final ChildRegisterPresenter presenter;

    public RegisterErrorCallback(ChildRegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object error) {
        // Assumes the caller passes a Throwable; any other type fails the cast.
        return ChildRegisterPresenter.handleRegisterError(this.presenter, (Throwable)error);
    }
}
