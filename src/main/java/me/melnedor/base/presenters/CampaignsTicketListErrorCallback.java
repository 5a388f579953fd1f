/*
 * Wraps two static error handlers as a Kotlin one-argument function; the int given at construction
 * decides which one receives the Throwable.
 */
package me.melnedor.base.presenters;

import me.melnedor.base.interfaces.TicketListView;

// Routes the error to the presenter or view selected by value.
public final class CampaignsTicketListErrorCallback implements kotlin.jvm.functions.Function1 {
    public final int value;
    public final Object presenter;

    public CampaignsTicketListErrorCallback(int value, Object presenter) {
        this.value = value;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object argument) {
        // 0 expects a CampaignsPresenter; other values expect a TicketListView, as both branches
        // of TicketListPresenter use with 1. The argument is cast to Throwable in either case.
        switch(this.value) {
            case 0:
                return CampaignsPresenter.onCampaignsReloadError((CampaignsPresenter)this.presenter, (Throwable)argument);
            default:
                return TicketListPresenter.onTicketsLoadFailed((TicketListView)this.presenter, (Throwable)argument);
        }
    }
}
