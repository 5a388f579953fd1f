package me.melnedor.base.fragments.proposal;

import kotlin.jvm.functions.Function1;
import me.melnedor.base.presenters.MainPresenter;

/**
 * Sends the user token, possibly null, to MainPresenter.onShowFormTokenReceived before the tally
 * form check.
 */
public final class CheckShowFormForUserCallback implements Function1 {
    public final int kind;
    public final MainPresenter target;

    public CheckShowFormForUserCallback(int kind, MainPresenter target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        return MainPresenter.onShowFormTokenReceived(this.target, (String) obj);
    }
}
