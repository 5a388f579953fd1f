/*
 * Wraps two static handlers as a Kotlin one-argument function; the int given at construction picks
 * the handler and the casts applied to its inputs.
 */
package me.melnedor.base.presenters;

import com.zenrezo.core.domain.poko.appconfig.AppConfiguration;

// Routes the result to the presenter selected by value.
public final class LoginTicketsPresenterCallback implements kotlin.jvm.functions.Function1 {
    public final int value;
    public final Object presenter;

    public LoginTicketsPresenterCallback(int value, Object presenter) {
        this.value = value;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object argument) {
        // 0 expects a LoginPresenter and a Throwable. TicketsPresenter passes this with 1 to
        // getAppConfiguration, so the AppConfiguration reaches TicketsPresenter.onAppConfigLoaded.
        switch(this.value) {
            case 0:
                return LoginPresenter.onLoginStatusError((LoginPresenter)this.presenter, (Throwable)argument);
            default:
                return TicketsPresenter.onAppConfigLoaded((TicketsPresenter)this.presenter, (AppConfiguration)argument);
        }
    }
}
