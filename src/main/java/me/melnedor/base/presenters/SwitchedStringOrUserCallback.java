/*
 * Routes a Kotlin callback by kind. With 0, target is a MainPresenter and the argument a String
 * for onAppUpdateTokenReceived; any other kind treats them as an ExtraAttributeLayout and a User
 * for onUserReceived. The casts fail if the target's class doesn't match kind.
 */
package me.melnedor.base.presenters;

import com.zenrezo.core.domain.poko.User;

import me.melnedor.base.views.extra_attribute.ExtraAttributeLayout;

public final class SwitchedStringOrUserCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;

    public SwitchedStringOrUserCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                return MainPresenter.onAppUpdateTokenReceived((MainPresenter)this.target, (String)p1);
            default:
                return ExtraAttributeLayout.onUserReceived((ExtraAttributeLayout)this.target, (User)p1);
        }
    }
}
