/*
 * Wraps two static handlers as a Kotlin one-argument function; the int given at construction picks
 * the handler and the casts applied to its inputs.
 */
package me.melnedor.base.presenters;

import kotlin.Unit;

// Routes the result to the presenter selected by value.
public final class LoginStep2UserDataCallback implements kotlin.jvm.functions.Function1 {
    public final int value;
    public final Object presenter;

    public LoginStep2UserDataCallback(int value, Object presenter) {
        this.value = value;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object argument) {
        // 0 expects a LoginStep2Presenter and a Unit; other values expect a UserDataPresenter and
        // a Throwable, and any mismatch throws ClassCastException.
        switch(this.value) {
            case 0:
                return LoginStep2Presenter.onCatalogDownloaded((LoginStep2Presenter)this.presenter, (Unit)argument);
            default:
                return UserDataPresenter.onSaveUserDataError((UserDataPresenter)this.presenter, (Throwable)argument);
        }
    }
}
