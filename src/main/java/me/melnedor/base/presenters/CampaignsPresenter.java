/*
 * Loads campaigns for a list screen and merges in loyalty campaigns from a second CRM source
 * before showing them. onActivityCreated shows the loading state and asks coreWrapper for
 * campaigns, picking a callback pair by whether a list is already held. The callbacks come back
 * through the static entry points, which forward to the private handlers. The campaigns field is
 * the shared state: the load handlers set it, showCrmCampaigns adds to it, and onItemClick reads
 * from it by position.
 */
package me.melnedor.base.presenters;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.campaign.Campaign;

import java.util.ArrayList;
import java.util.List;

import me.melnedor.base.interfaces.CampaignsView;

public class CampaignsPresenter  {

    private CampaignsView view;
    /**
     * Null until a load result or a CRM merge sets it; onItemClick needs it non-null.
     */
    private List<Campaign> campaigns;

    CoreWrapper coreWrapper;
    public CampaignsPresenter(CampaignsView view, CoreWrapper coreWrapper) {
        this.view = view;

        this.coreWrapper = coreWrapper;
    }

    // Entry points used by the callback classes.
    public static kotlin.Unit onCampaignsReloadError(CampaignsPresenter presenter, Throwable e) {
        return presenter.hideLoadingOnError(e);
    }

    public static kotlin.Unit onCampaignsLoaded(CampaignsPresenter presenter, List list) {
        return presenter.storeCampaignsAndDownload(list);
    }

    public static kotlin.Unit onCampaignsLoadError(CampaignsPresenter presenter, Throwable e) {
        return presenter.clientErrorOnCreate(e);
    }

    public static kotlin.Unit onCrmCampaignsError(CampaignsPresenter presenter, Throwable e) {
        return presenter.clientErrorOnDownload(e);
    }

    public static kotlin.Unit onCampaignsReloaded(CampaignsPresenter presenter, List list) {
        return presenter.showCampaignsOnCreate(list);
    }

    public static kotlin.Unit onCrmCampaignsLoaded(CampaignsPresenter presenter, List list) {
        return presenter.showCrmCampaigns(list);
    }

    
    /**
     * Adds each LOYALTY campaign whose campaignId is not yet held and skips other types. For
     * example, held ids [1, 2] and CRM items LOYALTY 2, LOYALTY 3 and a non-loyalty 4 give [1, 2,
     * 3].
     */
    private kotlin.Unit showCrmCampaigns(List<Campaign> crmCampaigns) {
                for (Campaign campaign: crmCampaigns) {
                    if (campaign.campaignType == Campaign.CampaignType.LOYALTY) {
                        // With no list yet, the first loyalty campaign starts one. Later ones in
                        // the same loop go through the duplicate check, so an id repeated inside
                        // crmCampaigns is also kept once.
                        if(this.campaigns == null){
                            this.campaigns = new ArrayList();
                            this.campaigns.add(campaign);
                            continue;
                        }

                        boolean exist = false;
                        for (Campaign c: this.campaigns) {
                            if(c.campaignId == campaign.campaignId){
                                exist = true;
                            }
                        }
                        if(!exist) {
                            this.campaigns.add(campaign);
                        }
                    }
                }

                view.hideLoading();
                // Makes sure a list exists even when nothing was loaded and no loyalty campaign
                // arrived, so the size check below and onItemClick don't meet null.
                if(this.campaigns == null) {
                    this.campaigns = new ArrayList<>();
                }

                if (this.campaigns.size() > 0) {
                    view.showCampaigns(this.campaigns);
                } else {
                    // An empty merged result shows the no-membership state, where
                    // showCampaignsOnCreate shows the no-content state instead.
                    view.showNoMembership();
                }

        return kotlin.Unit.INSTANCE;
    }

    
    private kotlin.Unit clientErrorOnDownload(Throwable it) {
                view.onClientError();
        return kotlin.Unit.INSTANCE;
    }

    
    private kotlin.Unit storeCampaignsAndDownload(List<Campaign> campaigns) {
                // Keeps the given list object itself, so a later CRM merge adds to that same list.
                this.campaigns = campaigns;
                downloadCrmCampaigns();
        return kotlin.Unit.INSTANCE;
    }

    
    private kotlin.Unit clientErrorOnCreate(Throwable it) {
                view.onClientError();
        return kotlin.Unit.INSTANCE;
    }

    
    /**
     * Starts the CRM download, then replaces campaigns with the reloaded list and shows it, or
     * shows the no-content state when it is empty. The unchecked cast assumes the list holds
     * Campaign items.
     */
    private kotlin.Unit showCampaignsOnCreate(List<?> campaigns) {
                downloadCrmCampaigns();
                this.campaigns = (List<Campaign>)campaigns;

                view.hideLoading();
                if (this.campaigns.size() > 0) {
                    view.showCampaigns(this.campaigns);
                } else {
                    view.showNoContent();
                }
        return kotlin.Unit.INSTANCE;
    }

    
    private kotlin.Unit hideLoadingOnError(Throwable it) {
                view.hideLoading();
        return kotlin.Unit.INSTANCE;
    }


    public void onActivityCreated() {
        view.showLoading();
        // With no campaigns held, the first callback pair is used; once a list exists, a different
        // pair handles the reload.
        if (this.campaigns == null) {
            coreWrapper.getCampaigns(new CampaignsShopBrowserErrorCallback(0, this), new CampaignsTicketListCallback(0, this));
        } else {
            coreWrapper.getCampaigns(new CampaignsTicketListSuccessCallback(0, this), new CampaignsTicketListErrorCallback(0, this));
        }
    }


    public void downloadCrmCampaigns() {
        coreWrapper.getCrmCampaigns(new CampaignsProposalsCallback(0, this), new CampaignsShopBrowserCallback(0, this));
    }

    /**
     * position indexes the current campaigns list, so it must be in range of what was last shown.
     */
    public void onItemClick(int position) {
        Campaign campaign = this.campaigns.get(position);
        this.view.gotoTickets(campaign);
    }
}
