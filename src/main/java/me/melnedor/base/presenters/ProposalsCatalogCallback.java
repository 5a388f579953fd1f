/*
 * Kotlin one-argument function that carries a catalog id into
 * ProposalsPresenter.loadRankingCampaign. The incoming argument is cast to Ranking, so any other
 * type throws ClassCastException.
 */
package me.melnedor.base.presenters;

import com.zenrezo.core.domain.poko.catalog.Ranking;

public final class ProposalsCatalogCallback implements kotlin.jvm.functions.Function1 {
    public final ProposalsPresenter presenter;
    public final long catalogId;

    public ProposalsCatalogCallback(ProposalsPresenter presenter, long catalogId) {
        this.presenter = presenter;
        this.catalogId = catalogId;
    }

    @Override
    public final Object invoke(Object p1) {
        return ProposalsPresenter.loadRankingCampaign(this.presenter, this.catalogId, (Ranking)p1);
    }
}
