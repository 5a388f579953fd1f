package me.melnedor.base.presenters;

import kotlin.jvm.functions.Function1;

/**
 * Sends the user token to MainPresenter.onAppUpdateTokenReceived, which starts the app version
 * check.
 */
public final class CheckAppUpdate implements Function1 {
    public final int kind;
    public final MainPresenter target;

    public CheckAppUpdate(int kind, MainPresenter target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        return MainPresenter.onAppUpdateTokenReceived(this.target, (String) obj);
    }
}
