/*
 * Adapts ProposalDetailsPresenter.onAddEventSuccess to a Kotlin one-argument function bound to one
 * presenter; an argument that is not a Unit fails the cast.
 */
package me.melnedor.base.presenters;

import kotlin.Unit;

public final class ProposalDetailsCallback implements kotlin.jvm.functions.Function1 {
    public final ProposalDetailsPresenter presenter;

    public ProposalDetailsCallback(ProposalDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object argument) {
        return ProposalDetailsPresenter.onAddEventSuccess(this.presenter, (Unit)argument);
    }
}
