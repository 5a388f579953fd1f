/*
 * Kotlin one-argument function handed to CoreWrapper.getLastLocation. It casts the result to
 * Location and passes it, together with its presenter, to MapCouponPresenter.handleUserLocation.
 */
package me.melnedor.base.mapcoupon;

import android.location.Location;

import kotlin.jvm.functions.Function1;

public final class PresenterLocationCallback implements Function1 {
    public final MapCouponPresenter presenter;

    public PresenterLocationCallback(MapCouponPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public final Object invoke(Object value) {
        return MapCouponPresenter.handleUserLocation(presenter, (Location) value);
    }
}
