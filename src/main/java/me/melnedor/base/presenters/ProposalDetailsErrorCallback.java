/*
 * Adapts ProposalDetailsPresenter.onAddEventError to a Kotlin one-argument function bound to one
 * presenter; the argument must be a Throwable.
 */
package me.melnedor.base.presenters;

public final class ProposalDetailsErrorCallback implements kotlin.jvm.functions.Function1 {
    public final ProposalDetailsPresenter presenter;

    public ProposalDetailsErrorCallback(ProposalDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object argument) {
        return ProposalDetailsPresenter.onAddEventError(this.presenter, (Throwable)argument);
    }
}
