/*
 * Wraps two static handlers as a Kotlin one-argument function; the int given at construction picks
 * the handler, and both the stored object and the argument are cast to suit it.
 */
package me.melnedor.base.presenters;

import java.util.List;

import me.melnedor.base.interfaces.TicketListView;

// Routes the result to the presenter or view selected by value.
public final class CampaignsTicketListCallback implements kotlin.jvm.functions.Function1 {
    public final int value;
    public final Object presenter;

    public CampaignsTicketListCallback(int value, Object presenter) {
        this.value = value;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object argument) {
        // 0 expects a CampaignsPresenter and a Throwable; other values expect a TicketListView and
        // a List, which TicketListPresenter builds with 1 when campaignId is 0.
        switch(this.value) {
            case 0:
                return CampaignsPresenter.onCampaignsLoadError((CampaignsPresenter)this.presenter, (Throwable)argument);
            default:
                return TicketListPresenter.onCampaignTicketsLoaded((TicketListView)this.presenter, (List)argument);
        }
    }
}
