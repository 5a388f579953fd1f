/*
 * A Kotlin no-argument function that returns whatever ProposalDetailsPresenter.ignoreResult gives.
 */
package me.melnedor.base.presenters;

public final class ProposalDetailsSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return ProposalDetailsPresenter.ignoreResult();
    }
}
