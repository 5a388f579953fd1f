/*
 * Kotlin function passed as the registration success callback, forwarding the result to the
 * presenter's static success handler.
 */
package me.melnedor.base.play_center;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RegisterSuccessCallback implements Function1 {

    public final ChildRegisterPresenter presenter;

    public RegisterSuccessCallback(ChildRegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object result) {
        // Assumes the caller passes kotlin Unit; the handler ignores the value beyond this cast.
        return ChildRegisterPresenter.handleRegisterSuccess(this.presenter, (Unit) result);
    }
}
