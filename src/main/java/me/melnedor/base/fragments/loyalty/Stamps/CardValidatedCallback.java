/*
 * Success callback for a stamp card validation: invoke casts the argument to
 * CampaignValidationResult and hands it to the presenter, which reloads campaigns and hides the
 * loading dialog.
 */
package me.melnedor.base.fragments.loyalty.Stamps;

import com.zenrezo.core.domain.poko.campaign.CampaignValidationResult;

import kotlin.jvm.functions.Function1;

public final class CardValidatedCallback implements Function1 {
    public final StampLoyaltyCardPresenter presenter;

    public CardValidatedCallback(StampLoyaltyCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object p1) {
        return StampLoyaltyCardPresenter.handleCardValidated(this.presenter, ((CampaignValidationResult)p1));
    }
}
