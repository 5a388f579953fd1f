/*
 * Adapts LoginPresenter's static handler to Kotlin's one-argument function type, so it can be
 * passed wherever a Function1 callback is taken. invoke returns whatever that handler returns.
 */
package me.melnedor.base.fragments.loyalty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import me.melnedor.base.presenters.LoginPresenter;

/**
 * Sends a successful citizen-card sign-in's Unit to LoginPresenter.onCitizenCardSignInSucceeded.
 */
public final class PresenterProfileRouter implements Function1 {
    public final int kind;
    public final LoginPresenter presenter;

    public PresenterProfileRouter(int kind, LoginPresenter presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Unit argument throws ClassCastException here; null passes the cast.
        return LoginPresenter.onCitizenCardSignInSucceeded(this.presenter, (Unit) obj);
    }
}
