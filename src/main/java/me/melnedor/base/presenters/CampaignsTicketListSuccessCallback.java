/*
 * Wraps two static list handlers as a Kotlin one-argument function; the int given at construction
 * decides which one receives the List.
 */
package me.melnedor.base.presenters;

import java.util.List;

import me.melnedor.base.interfaces.TicketListView;

// Routes the result to the presenter or view selected by value.
public final class CampaignsTicketListSuccessCallback implements kotlin.jvm.functions.Function1 {
    public final int value;
    public final Object presenter;

    public CampaignsTicketListSuccessCallback(int value, Object presenter) {
        this.value = value;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object argument) {
        // 0 expects a CampaignsPresenter; other values expect a TicketListView, as
        // TicketListPresenter passes with 1 for a nonzero campaignId. The argument is cast to List
        // either way.
        switch(this.value) {
            case 0:
                return CampaignsPresenter.onCampaignsReloaded((CampaignsPresenter)this.presenter, (List)argument);
            default:
                return TicketListPresenter.onAllTicketsLoaded((TicketListView)this.presenter, (List)argument);
        }
    }
}
