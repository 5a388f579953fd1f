/*
 * Kotlin one-argument function that routes by selector. With 0 it treats the target as
 * MapCouponActivity and the argument as a Location; with any other value it uses
 * ProposalsPresenter and a Throwable. The selector must match the target's type, or the casts
 * throw ClassCastException.
 */
package me.melnedor.base.mapcoupon;

import android.location.Location;

import kotlin.jvm.functions.Function1;

import me.melnedor.base.presenters.ProposalsPresenter;

public final class MapCouponDispatchCallback implements Function1 {
    public final int selector;
    public final Object target;

    public MapCouponDispatchCallback(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (selector) {
            case 0:
                return MapCouponActivity.handleLocationUpdate((MapCouponActivity) target, (Location) arg);
            default:
                return ProposalsPresenter.onVoteError((ProposalsPresenter) target, (Throwable) arg);
        }
    }
}
