/*
 * Kotlin one-argument function that casts its argument to List and hands it to
 * ProposalsPresenter.onCommerceProposalsLoaded for the bound presenter.
 */
package me.melnedor.base.presenters;

import java.util.List;

public final class ProposalsListCallback implements kotlin.jvm.functions.Function1 {
    public final ProposalsPresenter presenter;

    public ProposalsListCallback(ProposalsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object p1) {
        return ProposalsPresenter.onCommerceProposalsLoaded(this.presenter, (List)p1);
    }
}
