/*
 * Wraps two static handlers as a Kotlin one-argument function; the int given at construction picks
 * the handler.
 */
package me.melnedor.base.presenters;

import kotlin.Unit;

// Routes the result to the presenter selected by value.
public final class LoginUserDataErrorCallback implements kotlin.jvm.functions.Function1 {
    public final int value;
    public final Object presenter;

    public LoginUserDataErrorCallback(int value, Object presenter) {
        this.value = value;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object argument) {
        // 0 expects a LoginPresenter and a Unit; other values expect a UserDataPresenter and a
        // Throwable, and any mismatch throws ClassCastException.
        switch(this.value) {
            case 0:
                return LoginPresenter.onGoogleLoginSucceeded((LoginPresenter)this.presenter, (Unit)argument);
            default:
                return UserDataPresenter.onSaveUserDniError((UserDataPresenter)this.presenter, (Throwable)argument);
        }
    }
}
