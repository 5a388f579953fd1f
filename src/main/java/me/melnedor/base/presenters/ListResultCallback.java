/*
 * Function adapter that hands a List result, together with the captured presenter, to
 * LoyaltyCardPresenter.onChildrenLoaded and returns whatever that call returns.
 */
package me.melnedor.base.presenters;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListResultCallback implements Function1 {
    public final LoyaltyCardPresenter presenter;
    public ListResultCallback(LoyaltyCardPresenter presenter) { this.presenter = presenter; }

    @Override
    public final Object invoke(Object value) {
        return LoyaltyCardPresenter.onChildrenLoaded(presenter, (List) value);
    }
}
