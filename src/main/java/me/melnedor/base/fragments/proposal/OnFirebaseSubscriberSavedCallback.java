package me.melnedor.base.fragments.proposal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import me.melnedor.base.presenters.MainPresenter;

/**
 * Sends the Unit of the user update carrying the Firebase token to
 * MainPresenter.onFirebaseSubscriberSaved.
 */
public final class OnFirebaseSubscriberSavedCallback implements Function1 {
    public final int kind;
    public final MainPresenter target;

    public OnFirebaseSubscriberSavedCallback(int kind, MainPresenter target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        return MainPresenter.onFirebaseSubscriberSaved(this.target, (Unit) obj);
    }
}
