/*
 * Adapts a Kotlin one-argument function to the presenter's static success handler: the argument is
 * cast to Unit and passed, with the stored presenter, to that handler, whose result is returned.
 */
package me.melnedor.base.presenters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Forwards a finished password change to the presenter
public final class PasswordChangeCallback implements Function1 {
    public final PasswordChangePresenter presenter;

    public PasswordChangeCallback(PasswordChangePresenter passwordChangePresenter) {
        this.presenter = passwordChangePresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        return PasswordChangePresenter.onPasswordChangeSuccess(this.presenter, (Unit) obj);
    }
}
