/*
 * Adapts LoginStep2Presenter.onRegistrationSucceeded to a Kotlin one-argument function bound to
 * one presenter; an argument that is not a Unit fails the cast.
 */
package me.melnedor.base.presenters;

import kotlin.Unit;

public final class LoginStep2Callback implements kotlin.jvm.functions.Function1 {
    public final LoginStep2Presenter presenter;

    public LoginStep2Callback(LoginStep2Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object argument) {
        return LoginStep2Presenter.onRegistrationSucceeded(this.presenter, (Unit)argument);
    }
}
