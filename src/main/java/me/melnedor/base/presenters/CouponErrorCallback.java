/*
 * Error callback for the coupon-reminder check: it casts its argument to Throwable and lets
 * MainPresenter log it.
 */
package me.melnedor.base.presenters;

import kotlin.jvm.functions.Function1;

public final class CouponErrorCallback implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return MainPresenter.onCouponReminderError((Throwable) obj);
    }
}
