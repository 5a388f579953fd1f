/*
 * Requests the user's store tickets once, in the constructor, and shows them in a TicketListView
 * while a loading dialog is up. The callbacks hold the view rather than the presenter and, with
 * value 1, call the static handlers here. Each handler replaces the view's ticket list and hides
 * the dialog, and the failure handler sets an empty list.
 */
package me.melnedor.base.presenters;

import com.zenrezo.core.CoreWrapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import me.melnedor.base.interfaces.TicketListView;

public class TicketListPresenter {

    private TicketListView view;
    private long campaignId;
    CoreWrapper coreWrapper;

    public TicketListPresenter(long campaignId, TicketListView view, CoreWrapper coreWrapper) {
        this.view = view;
        this.campaignId = campaignId;
        this.coreWrapper = coreWrapper;

        this.view.showLoadingDialog();

        // A campaignId of 0 sends null instead of an id list.
        if (campaignId == 0) {
            // With a null id list the result goes through CampaignsTicketListCallback to
            // onCampaignTicketsLoaded. The other branch reaches onAllTicketsLoaded, and the two
            // handlers do the same work.
            coreWrapper.getUserStoreTickets(null, new CampaignsTicketListCallback(1, this.view), new CampaignsTicketListErrorCallback(1, this.view));
        } else {
            // A nonzero id is sent as a one-element list, so 42 becomes [42].
            ArrayList<Long> campaignIds = new ArrayList<>();
            campaignIds.add(campaignId);

            coreWrapper.getUserStoreTickets(campaignIds, new CampaignsTicketListSuccessCallback(1, this.view), new CampaignsTicketListErrorCallback(1, this.view));
        }
    }

    public static Unit onCampaignTicketsLoaded(TicketListView view, List tickets) {
        return setCampaignTickets(view, tickets);
    }

    public static Unit onAllTicketsLoaded(TicketListView view, List tickets) {
        return setAllTickets(view, tickets);
    }

    public static Unit onTicketsLoadFailed(TicketListView view, Throwable throwable) {
        return showNoTickets(view, throwable);
    }

    private static Unit setCampaignTickets(TicketListView view, List tickets) {
        // The cast needs the delivered List to be an ArrayList, otherwise it throws
        // ClassCastException.
        view.setStoreTicketDomains((ArrayList) tickets);
        view.hideLoadingDialog();
        return Unit.INSTANCE;
    }

    private static Unit setAllTickets(TicketListView view, List tickets) {
        view.setStoreTicketDomains((ArrayList) tickets);
        view.hideLoadingDialog();
        return Unit.INSTANCE;
    }

    private static Unit showNoTickets(TicketListView view, Throwable throwable) {
        // A fresh empty list clears any tickets shown earlier, so the view never keeps stale data
        // after a failure.
        view.setStoreTicketDomains(new ArrayList<>());
        view.hideLoadingDialog();
        return Unit.INSTANCE;
    }
}
