/*
 * Loads one campaign as soon as the presenter is built and lists the campaign's shops, with a
 * loading dialog shown while the request runs. The constructor gives the view, not the presenter,
 * to both callbacks, and they call the static handlers here. Both handlers hide the dialog, but
 * only the campaign path shows shops.
 */
package me.melnedor.base.presenters;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.campaign.Campaign;

import kotlin.Unit;

import me.melnedor.base.interfaces.ShopBrowserView;

public class ShopBrowserPresenter {

    private ShopBrowserView view;
    private long campaignId;
    CoreWrapper coreWrapper;

    public ShopBrowserPresenter(ShopBrowserView view, long campaignId,  CoreWrapper coreWrapper){
        this.view = view;
        this.campaignId = campaignId;
        this.coreWrapper = coreWrapper;
        view.showLoadingDialog();
        // Value 1 in both callbacks sends a Campaign to onCampaignLoaded and a Throwable to
        // onCampaignLoadFailed.
        coreWrapper.getCampaign(campaignId, new CampaignsShopBrowserCallback(1, this.view), new CampaignsShopBrowserErrorCallback(1, this.view));
    }

    public static Unit onCampaignLoaded(ShopBrowserView view, Campaign campaign) {
        return showCampaignShops(view, campaign);
    }

    public static Unit onCampaignLoadFailed(ShopBrowserView view, Throwable error) {
        return hideLoadingAfterError(view, error);
    }

    private static Unit showCampaignShops(ShopBrowserView view, Campaign campaign) {
        view.showShops(campaign.commerces);
        view.hideLoadingDialog();
        return Unit.INSTANCE;
    }

    private static Unit hideLoadingAfterError(ShopBrowserView view, Throwable error) {
        view.hideLoadingDialog();
        return Unit.INSTANCE;
    }
}
