/*
 * Wraps one of three static handlers as a single-argument callback: invoke casts the stored target
 * and argument and returns the handler's result, so a target whose class does not match the type
 * throws ClassCastException.
 */
package me.melnedor.base.fragments.loyalty.Stamps;

import java.util.List;

import kotlin.jvm.functions.Function1;

import me.melnedor.base.presenters.LoginStep2Presenter;
import me.melnedor.base.privacy.PoliciesAndPermissionsAcceptancePresenter;

public final class CampaignsLoadedCallback implements Function1 {
    // Selects which target method this instance forwards to.
    public final int type;
    public final Object target;

    public CampaignsLoadedCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.type) {
            case 0 : {
                return StampLoyaltyCardPresenter.handleCampaignsLoaded((StampLoyaltyCardPresenter)this.target, (List)p1);
            }
            case 1 : {
                // Unlike type 0, this branch treats the argument as a Throwable rather than a
                // list.
                return LoginStep2Presenter.handleLoginFailure((LoginStep2Presenter)this.target, (Throwable)p1);
            }
            // Every type other than 0 and 1 lands here, expecting a
            // PoliciesAndPermissionsAcceptancePresenter target and a Throwable argument.
            default : {
                return PoliciesAndPermissionsAcceptancePresenter.dispatchSaveUserDataError((PoliciesAndPermissionsAcceptancePresenter)this.target, (Throwable)p1);
            }
        }
    }
}
