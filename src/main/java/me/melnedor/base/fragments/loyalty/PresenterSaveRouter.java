/*
 * Wraps a login presenter or a tickets presenter as a Kotlin Function1. invoke forwards its
 * argument to the static handler that kind selects and returns that handler's result.
 */
package me.melnedor.base.fragments.loyalty;

import com.zenrezo.core.domain.poko.user.UserStatus;

import kotlin.jvm.functions.Function1;
import me.melnedor.base.presenters.LoginPresenter;
import me.melnedor.base.presenters.TicketsPresenter;

/**
 * Kind 1 sends the checked UserStatus to LoginPresenter.onUserStatusReceived; any other kind
 * sends a ticket-data failure to TicketsPresenter.onLoadFailed.
 */
public final class PresenterSaveRouter implements Function1 {
    public final int kind;
    /**
     * Must be a LoginPresenter when kind is 1 and a TicketsPresenter for any other kind; the cast
     * in invoke checks this on each call.
     */
    public final Object presenter;

    public PresenterSaveRouter(int kind, Object presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 1:
                // The argument must be a UserStatus or null; any other type fails the cast.
                return LoginPresenter.onUserStatusReceived((LoginPresenter) this.presenter, (UserStatus) obj);
            default:
                return TicketsPresenter.onLoadFailed((TicketsPresenter) this.presenter, (Throwable) obj);
        }
    }
}
