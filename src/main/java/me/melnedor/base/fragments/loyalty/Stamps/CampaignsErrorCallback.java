/*
 * Wraps one of three static handlers as a single-argument callback: invoke casts the stored target
 * and the argument to the types the selected handler needs and returns its result, so the target's
 * class must match the type or the cast throws ClassCastException.
 */
package me.melnedor.base.fragments.loyalty.Stamps;

import kotlin.jvm.functions.Function1;

import me.melnedor.base.presenters.LoyaltyCardPresenter;
import me.melnedor.base.privacy.PrivacyPoliciesActivity;

import com.zenrezo.core.domain.poko.appconfig.AppConfiguration;

public final class CampaignsErrorCallback implements Function1 {
    // Selects which target method this instance forwards to.
    public final int type;
    public final Object target;

    public CampaignsErrorCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.type) {
            case 0 : {
                return StampLoyaltyCardPresenter.handleCampaignsError((StampLoyaltyCardPresenter)this.target, (Throwable)p1);
            }
            case 1 : {
                return LoyaltyCardPresenter.handleAppConfiguration((LoyaltyCardPresenter)this.target, (AppConfiguration)p1);
            }
            // Every type other than 0 and 1 lands here, so the target must then be a
            // PrivacyPoliciesActivity.
            default : {
                return PrivacyPoliciesActivity.dispatchAppConfiguration((PrivacyPoliciesActivity)this.target, (AppConfiguration)p1);
            }
        }
    }
}
