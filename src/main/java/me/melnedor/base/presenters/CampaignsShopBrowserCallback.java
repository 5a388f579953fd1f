/*
 * Wraps two static handlers as a Kotlin one-argument function; the int given at construction
 * decides which handler every invoke reaches.
 */
package me.melnedor.base.presenters;

import com.zenrezo.core.domain.poko.campaign.Campaign;

import me.melnedor.base.interfaces.ShopBrowserView;

// Routes the result to the presenter or view selected by value.
public final class CampaignsShopBrowserCallback implements kotlin.jvm.functions.Function1 {
    public final int value;
    public final Object presenter;

    public CampaignsShopBrowserCallback(int value, Object presenter) {
        this.value = value;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object argument) {
        // 0 expects a CampaignsPresenter and a Throwable; any other value expects a
        // ShopBrowserView and a Campaign, which is what ShopBrowserPresenter passes with value 1.
        switch(this.value) {
            case 0:
                return CampaignsPresenter.onCrmCampaignsError((CampaignsPresenter)this.presenter, (Throwable)argument);
            default:
                return ShopBrowserPresenter.onCampaignLoaded((ShopBrowserView)this.presenter, (Campaign)argument);
        }
    }
}
