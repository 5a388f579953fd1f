/*
 * Routes a Kotlin callback by kind. With 0, target is a LoyaltyCardPresenter and the argument a
 * User for onUserForWallets; any other kind treats them as an ExtraAttributeLayout and a Throwable
 * for onLoadError. The casts fail if the target's class doesn't match kind.
 */
package me.melnedor.base.presenters;

import com.zenrezo.core.domain.poko.User;

import me.melnedor.base.views.extra_attribute.ExtraAttributeLayout;

public final class SwitchedUserOrErrorCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;

    public SwitchedUserOrErrorCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                return LoyaltyCardPresenter.onUserForWallets((LoyaltyCardPresenter)this.target, (User)p1);
            default:
                return ExtraAttributeLayout.onLoadError((ExtraAttributeLayout)this.target, (Throwable)p1);
        }
    }
}
