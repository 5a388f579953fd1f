/*
 * One Kotlin callback class serves two targets chosen by kind. With 0, target is a
 * LoyaltyClubProfilePresenter and the argument a List for onEnableSaveButtonData; any other kind
 * uses an ExtraAttributeLayout and a Unit for onSubmitCompleted. A target that doesn't match kind
 * fails its cast.
 */
package me.melnedor.base.presenters;

import java.util.List;

import me.melnedor.base.views.extra_attribute.ExtraAttributeLayout;

public final class SwitchedListOrUnitCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;

    public SwitchedListOrUnitCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                return LoyaltyClubProfilePresenter.onEnableSaveButtonData((LoyaltyClubProfilePresenter)this.target, (List)p1);
            default:
                return ExtraAttributeLayout.onSubmitCompleted((ExtraAttributeLayout)this.target, (kotlin.Unit)p1);
        }
    }
}
