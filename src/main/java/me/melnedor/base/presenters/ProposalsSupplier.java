/*
 * A Kotlin no-argument function that returns whatever ProposalsPresenter.emptyResult gives.
 */
package me.melnedor.base.presenters;

public final class ProposalsSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return ProposalsPresenter.emptyResult();
    }
}
