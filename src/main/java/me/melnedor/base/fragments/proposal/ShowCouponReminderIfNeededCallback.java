/*
 * Wraps a MainPresenter as a one-argument Kotlin function that carries a Boolean.
 */
package me.melnedor.base.fragments.proposal;

import kotlin.jvm.functions.Function1;
import me.melnedor.base.presenters.MainPresenter;

/**
 * Sends whether to show the coupon exchange reminder to MainPresenter.onCouponReminderChecked.
 */
public final class ShowCouponReminderIfNeededCallback implements Function1 {
    public final int kind;
    public final MainPresenter target;

    public ShowCouponReminderIfNeededCallback(int kind, MainPresenter target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Boolean, so another type throws ClassCastException. The
        // presenter's result is returned as is.
        return MainPresenter.onCouponReminderChecked(this.target, (Boolean) obj);
    }
}
