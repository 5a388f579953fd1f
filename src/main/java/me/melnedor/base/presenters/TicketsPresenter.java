/*
 * Fills a TicketsView for one campaign. onActivityCreated first shows the campaign with no tickets
 * and a loading indicator, then starts three independent requests for store tickets, campaign
 * ticket data and app configuration. Each result comes back through a callback object that holds
 * this presenter and calls one of the static entry points here. The ticket-list handler and the
 * configuration handler both hide the indicator, so it goes away with whichever runs first.
 */
package me.melnedor.base.presenters;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.appconfig.AppConfiguration;
import com.zenrezo.core.domain.poko.campaign.Campaign;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import me.melnedor.base.fragments.loyalty.PresenterErrorRouter;
import me.melnedor.base.fragments.loyalty.PresenterSaveRouter;
import me.melnedor.base.interfaces.TicketsView;

public class TicketsPresenter {

    private TicketsView view;
    private Campaign campaign;
    CoreWrapper coreWrapper;

    public TicketsPresenter(TicketsView ticketsView, Campaign campaign,  CoreWrapper coreWrapper) {
        view = ticketsView;
        this.campaign = campaign;
        this.coreWrapper = coreWrapper;
    }

    public static Unit onAppConfigLoaded(TicketsPresenter presenter, AppConfiguration configuration) {
        return presenter.showPacvIfEnabled(configuration);
    }

    public static Unit onTicketsLoaded(TicketsPresenter presenter, List tickets) {
        return presenter.showTickets(tickets);
    }

    public static Unit onTicketCountLoaded(TicketsPresenter presenter, List tickets) {
        return presenter.updateTicketCount(tickets);
    }

    public static Unit onLoadFailed(TicketsPresenter presenter, Throwable error) {
        return presenter.hideLoadingOnError(error);
    }

    private Unit updateTicketCount(List tickets) {
        // Only the list's size reaches the view, so three tickets show as 3.
        view.showTicketCount(tickets.size());
        return Unit.INSTANCE;
    }

    private Unit showTickets(List tickets) {
        view.hideLoading();
        view.showData(campaign, tickets);
        return Unit.INSTANCE;
    }

    private Unit hideLoadingOnError(Throwable error) {
        view.hideLoading();
        return Unit.INSTANCE;
    }

    public void onActivityCreated() {
        // Null tickets let the campaign appear before any ticket list has arrived.
        view.showData(campaign, null);
        view.showLoading();

        ArrayList<Long> campaignIds = new ArrayList<>();
        campaignIds.add(this.campaign.campaignId);
        // This request gets a single callback, and the second callback slot is null.
        coreWrapper.getUserStoreTickets(campaignIds, new PresenterErrorRouter(2, this),null);
        // Value 1 sends the returned List to onTicketsLoaded, which hides loading and shows the
        // tickets with the campaign.
        coreWrapper.getCampaignTicketData(this.campaign.campaignId, new LoginTicketsCallback(1, this), new PresenterSaveRouter(2, this));

        coreWrapper.getAppConfiguration(new LoginTicketsPresenterCallback(1, this));
    }

    private Unit showPacvIfEnabled(AppConfiguration configuration) {
        view.hideLoading();

        // Pacv is only ever switched on here, and a disabled module leaves the view unchanged.
        if (configuration.modules.pacv.enabled) {
            view.showPacv(true);
        }

        return Unit.INSTANCE;
    }
}
