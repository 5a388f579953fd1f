/*
 * Routes a Kotlin callback by kind. With 0, target is a LoyaltyCardPresenter and the argument a
 * String for onGoogleSessionChecked; any other kind treats them as an ExtraAttributeLayout and a
 * Throwable for onUpdateError. The casts fail if target doesn't match kind.
 */
package me.melnedor.base.presenters;

import me.melnedor.base.views.extra_attribute.ExtraAttributeLayout;

public final class SwitchedStringOrErrorCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;

    public SwitchedStringOrErrorCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                return LoyaltyCardPresenter.onGoogleSessionChecked((LoyaltyCardPresenter)this.target, (String)p1);
            default:
                return ExtraAttributeLayout.onUpdateError((ExtraAttributeLayout)this.target, (Throwable)p1);
        }
    }
}
