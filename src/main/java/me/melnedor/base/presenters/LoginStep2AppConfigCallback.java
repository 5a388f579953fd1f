/*
 * Wraps two static handlers as a Kotlin one-argument function; the int given at construction picks
 * the handler and the casts applied to its inputs.
 */
package me.melnedor.base.presenters;

import com.zenrezo.core.domain.poko.appconfig.AppConfiguration;

// Routes the result to the presenter selected by value.
public final class LoginStep2AppConfigCallback implements kotlin.jvm.functions.Function1 {
    public final int value;
    public final Object presenter;

    public LoginStep2AppConfigCallback(int value, Object presenter) {
        this.value = value;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object argument) {
        // 0 expects a LoginStep2Presenter and an AppConfiguration; other values expect a
        // UserDataPresenter and a Throwable. A stored object of the wrong class throws
        // ClassCastException.
        switch(this.value) {
            case 0:
                return LoginStep2Presenter.onAppConfigLoaded((LoginStep2Presenter)this.presenter, (AppConfiguration)argument);
            default:
                return UserDataPresenter.onSaveUserFailed((UserDataPresenter)this.presenter, (Throwable)argument);
        }
    }
}
