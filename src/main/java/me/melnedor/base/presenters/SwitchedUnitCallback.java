/*
 * Routes a Kotlin Unit callback by kind. With 0, target is a LoyaltyCardPresenter for
 * onCookiesCleared; any other kind treats it as an ExtraAttributeLayout for onUpdateCompleted. The
 * target cast fails if its class doesn't match kind.
 */
package me.melnedor.base.presenters;

import me.melnedor.base.views.extra_attribute.ExtraAttributeLayout;

public final class SwitchedUnitCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;

    public SwitchedUnitCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                return LoyaltyCardPresenter.onCookiesCleared((LoyaltyCardPresenter)this.target, (kotlin.Unit)p1);
            default:
                return ExtraAttributeLayout.onUpdateCompleted((ExtraAttributeLayout)this.target, (kotlin.Unit)p1);
        }
    }
}
