/*
 * Wraps two static handlers as a Kotlin one-argument function; the int given at construction picks
 * the handler and the casts applied to its inputs.
 */
package me.melnedor.base.presenters;

import com.zenrezo.core.domain.poko.User;

import kotlin.Unit;

// Routes the result to the presenter selected by value.
public final class LocationTicketsPacvCallback implements kotlin.jvm.functions.Function1 {
    public final int value;
    public final Object presenter;

    public LocationTicketsPacvCallback(int value, Object presenter) {
        this.value = value;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object argument) {
        // 0 expects a LocationPermissionsPresenter and a User; other values expect a
        // TicketsPacvPresenter and a Unit, which is the pair TicketsPacvPresenter.uploadTicketData
        // builds with 1.
        switch(this.value) {
            case 0:
                return LocationPermissionsPresenter.onUserLoaded((LocationPermissionsPresenter)this.presenter, (User)argument);
            default:
                return TicketsPacvPresenter.onTicketUploaded((TicketsPacvPresenter)this.presenter, (Unit)argument);
        }
    }
}
