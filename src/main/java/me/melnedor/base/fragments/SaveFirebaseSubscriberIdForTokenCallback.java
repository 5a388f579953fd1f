package me.melnedor.base.fragments;

import kotlin.jvm.functions.Function1;
import me.melnedor.base.presenters.MainPresenter;

/**
 * Sends the user token, possibly null, to MainPresenter.onFirebaseSubscriberTokenReceived, which
 * saves the Firebase token or logs out.
 */
public final class SaveFirebaseSubscriberIdForTokenCallback implements Function1 {
    public final int kind;
    public final MainPresenter target;

    public SaveFirebaseSubscriberIdForTokenCallback(int kind, MainPresenter target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        return MainPresenter.onFirebaseSubscriberTokenReceived(this.target, (String) obj);
    }
}
