/*
 * Wraps one of two presenters as a single Kotlin Function1. The kind given at construction picks
 * the target, so one class serves both a success callback and a failure callback.
 */
package me.melnedor.base.fragments.loyalty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import me.melnedor.base.presenters.LocationPermissionsPresenter;
import me.melnedor.base.presenters.TicketsPacvPresenter;

/**
 * Kind 1 sends LocationPermissionsPresenter's saved-user Unit to onUserSaved; any other kind
 * sends a ticket upload failure to TicketsPacvPresenter.onTicketUploadFailed.
 */
public final class PresenterRouter implements Function1 {
    public final int kind;
    /**
     * Held as Object, its real type must match kind because invoke casts it. A mismatch throws
     * ClassCastException on the first call, not at construction.
     */
    public final Object presenter;

    public PresenterRouter(int kind, Object presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 1:
                return LocationPermissionsPresenter.onUserSaved((LocationPermissionsPresenter) this.presenter, (Unit) obj);
            // Every kind other than 1, including 0 and negative values, ends up here.
            default:
                return TicketsPacvPresenter.onTicketUploadFailed((TicketsPacvPresenter) this.presenter, (Throwable) obj);
        }
    }
}
