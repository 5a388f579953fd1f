package me.melnedor.base.fragments.proposal;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for a subclass of an entry point: the component and its context come from
 * Hilt_BaseProposalsFragment; only the injection runs this class's own injector instead.
 */
abstract class Hilt_RankingProposalListFragment extends BaseProposalsFragment {
    private boolean injected = false;

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((RankingProposalListFragment_GeneratedInjector) this.generatedComponent()).injectRankingProposalListFragment(UnsafeCasts.unsafeCast(this));
        }
    }
}
