/*
 * Wraps LoginPresenter's static failure handler as a Kotlin Function1 that forwards the error it
 * receives and returns the handler's result.
 */
package me.melnedor.base.fragments.loyalty.Stamps;

import kotlin.jvm.functions.Function1;
import me.melnedor.base.presenters.LoginPresenter;

/**
 * Sends a citizen-card sign-in failure to LoginPresenter.onCitizenCardSignInFailed.
 */
public final class ConfigCallbackDispatcher implements Function1 {
    public final int kind;
    public final LoginPresenter target;

    public ConfigCallbackDispatcher(int kind, LoginPresenter target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Throwable argument fails the cast before the handler runs.
        return LoginPresenter.onCitizenCardSignInFailed(this.target, (Throwable) obj);
    }
}
