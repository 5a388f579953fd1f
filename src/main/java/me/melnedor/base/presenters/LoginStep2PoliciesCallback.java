/*
 * Wraps two static handlers as a Kotlin one-argument function; the int given at construction picks
 * the handler, and the stored object is cast to that handler's presenter class.
 */
package me.melnedor.base.presenters;

import com.zenrezo.core.domain.poko.User;

import me.melnedor.base.privacy.PoliciesAndPermissionsAcceptancePresenter;

// Routes the result to the presenter selected by value.
public final class LoginStep2PoliciesCallback implements kotlin.jvm.functions.Function1 {
    public final int value;
    public final Object presenter;

    public LoginStep2PoliciesCallback(int value, Object presenter) {
        this.value = value;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object argument) {
        // 0 expects a LoginStep2Presenter and a Throwable; other values expect a
        // PoliciesAndPermissionsAcceptancePresenter and a User, so the same class serves both an
        // error path and a user path.
        switch(this.value) {
            case 0:
                return LoginStep2Presenter.onRegistrationFailed((LoginStep2Presenter)this.presenter, (Throwable)argument);
            default:
                return PoliciesAndPermissionsAcceptancePresenter.dispatchUserLoaded((PoliciesAndPermissionsAcceptancePresenter)this.presenter, (User)argument);
        }
    }
}
