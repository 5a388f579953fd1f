/*
 * Routes a Kotlin callback by kind. With 0, target is a LoyaltyClubProfilePresenter and the
 * argument a Unit for onUserDataSaved; any other kind treats them as an ExtraAttributeLayout and a
 * Throwable for onSubmitError. The casts fail if target doesn't match kind.
 */
package me.melnedor.base.presenters;

import me.melnedor.base.views.extra_attribute.ExtraAttributeLayout;

public final class SwitchedUnitOrErrorCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;

    public SwitchedUnitOrErrorCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                return LoyaltyClubProfilePresenter.onUserDataSaved((LoyaltyClubProfilePresenter)this.target, (kotlin.Unit)p1);
            default:
                return ExtraAttributeLayout.onSubmitError((ExtraAttributeLayout)this.target, (Throwable)p1);
        }
    }
}
