/*
 * Kotlin one-argument function routed by selector. With 0 it treats the target as
 * MapCouponPresenter and the argument as a user name String. Any other value uses
 * ProposalsPresenter and a Throwable for onRankingError. MapCouponPresenter passes selector 0.
 */
package me.melnedor.base.mapcoupon;

import kotlin.jvm.functions.Function1;

import me.melnedor.base.presenters.ProposalsPresenter;

public final class PresenterUserNameCallback implements Function1 {
    public final int selector;
    public final Object target;

    public PresenterUserNameCallback(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (selector) {
            case 0:
                return MapCouponPresenter.handleUserName((MapCouponPresenter) target, (String) arg);
            default:
                return ProposalsPresenter.onRankingError((ProposalsPresenter) target, (Throwable) arg);
        }
    }
}
