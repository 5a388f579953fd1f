/*
 * A one-argument function object whose kind picks the target. The argument is cast to Throwable or
 * List and passed, with the stored presenter, to a static method of the matching presenter class,
 * and that method's result is returned.
 */
package me.melnedor.base.fragments.loyalty;

import java.util.List;

import kotlin.jvm.functions.Function1;
import me.melnedor.base.presenters.LocationPermissionsPresenter;
import me.melnedor.base.presenters.TicketsPresenter;

/**
 * Kind 1 sends LocationPermissionsPresenter's set-user failure to onSetUserError; any other kind
 * sends the user's ticket list to TicketsPresenter.onTicketCountLoaded.
 */
public final class PresenterErrorRouter implements Function1 {
    public final int kind;
    public final Object presenter;

    public PresenterErrorRouter(int kind, Object presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // presenter is typed Object, so a presenter that does not match kind fails its cast here
        // with ClassCastException. The raw List cast checks none of the element types.
        switch (this.kind) {
            case 1:
                return LocationPermissionsPresenter.onSetUserError((LocationPermissionsPresenter) this.presenter, (Throwable) obj);
            default:
                return TicketsPresenter.onTicketCountLoaded((TicketsPresenter) this.presenter, (List) obj);
        }
    }
}
