/*
 * Adapts ProfilePresenter.onDeleteAccountError to a Kotlin one-argument function bound to one
 * presenter; the argument must be a Throwable.
 */
package me.melnedor.base.presenters;

public final class ProfileErrorCallback implements kotlin.jvm.functions.Function1 {
    public final ProfilePresenter presenter;

    public ProfileErrorCallback(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object argument) {
        return ProfilePresenter.onDeleteAccountError(this.presenter, (Throwable)argument);
    }
}
