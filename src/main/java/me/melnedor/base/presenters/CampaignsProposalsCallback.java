/*
 * Wraps two unrelated static presenter handlers as a Kotlin one-argument function, and each
 * instance reaches only one of them.
 */
package me.melnedor.base.presenters;

import java.util.List;

// Routes the result to the presenter selected by value.
public final class CampaignsProposalsCallback implements kotlin.jvm.functions.Function1 {
    public final int value;
    public final Object presenter;

    public CampaignsProposalsCallback(int value, Object presenter) {
        this.value = value;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object argument) {
        // 0 casts to CampaignsPresenter and List; any other value casts to ProposalsPresenter and
        // Throwable, so a mismatched pair throws ClassCastException.
        switch(this.value) {
            case 0:
                return CampaignsPresenter.onCrmCampaignsLoaded((CampaignsPresenter)this.presenter, (List)argument);
            default:
                return ProposalsPresenter.onDeleteVoteError((ProposalsPresenter)this.presenter, (Throwable)argument);
        }
    }
}
