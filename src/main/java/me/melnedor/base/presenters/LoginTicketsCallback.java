/*
 * Wraps two static handlers as a Kotlin one-argument function; the int given at construction picks
 * the handler.
 */
package me.melnedor.base.presenters;

import java.util.List;

import kotlin.Unit;

// Routes the result to the presenter selected by value.
public final class LoginTicketsCallback implements kotlin.jvm.functions.Function1 {
    public final int value;
    public final Object presenter;

    public LoginTicketsCallback(int value, Object presenter) {
        this.value = value;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object argument) {
        // 0 expects a LoginPresenter and a Unit. TicketsPresenter.onActivityCreated passes 1,
        // which sends the List it receives to TicketsPresenter.onTicketsLoaded.
        switch(this.value) {
            case 0:
                return LoginPresenter.onApplicationContentDownloaded((LoginPresenter)this.presenter, (Unit)argument);
            default:
                return TicketsPresenter.onTicketsLoaded((TicketsPresenter)this.presenter, (List)argument);
        }
    }
}
