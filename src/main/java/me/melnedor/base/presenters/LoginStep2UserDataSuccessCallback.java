/*
 * Wraps two static handlers as a Kotlin one-argument function; the int given at construction picks
 * the handler and the casts applied to its inputs.
 */
package me.melnedor.base.presenters;

import java.util.List;

import kotlin.Unit;

// Routes the result to the presenter selected by value.
public final class LoginStep2UserDataSuccessCallback implements kotlin.jvm.functions.Function1 {
    public final int value;
    public final Object presenter;

    public LoginStep2UserDataSuccessCallback(int value, Object presenter) {
        this.value = value;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object argument) {
        // 0 expects a LoginStep2Presenter and a List; other values expect a UserDataPresenter and
        // a Unit, and any mismatch throws ClassCastException.
        switch(this.value) {
            case 0:
                return LoginStep2Presenter.onBuildingsLoaded((LoginStep2Presenter)this.presenter, (List)argument);
            default:
                return UserDataPresenter.onSaveUserSucceeded((UserDataPresenter)this.presenter, (Unit)argument);
        }
    }
}
