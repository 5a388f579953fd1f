/*
 * Wraps two static handlers as a Kotlin one-argument function; the int given at construction picks
 * the handler, and the stored object is cast to match it.
 */
package me.melnedor.base.presenters;

import java.util.List;

import me.melnedor.base.interfaces.ShopBrowserView;

// Routes the result to the presenter or view selected by value.
public final class CampaignsShopBrowserErrorCallback implements kotlin.jvm.functions.Function1 {
    public final int value;
    public final Object presenter;

    public CampaignsShopBrowserErrorCallback(int value, Object presenter) {
        this.value = value;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object argument) {
        // 0 expects a CampaignsPresenter and a List; other values expect a ShopBrowserView and a
        // Throwable, which is the pairing ShopBrowserPresenter builds with value 1.
        switch(this.value) {
            case 0:
                return CampaignsPresenter.onCampaignsLoaded((CampaignsPresenter)this.presenter, (List)argument);
            default:
                return ShopBrowserPresenter.onCampaignLoadFailed((ShopBrowserView)this.presenter, (Throwable)argument);
        }
    }
}
