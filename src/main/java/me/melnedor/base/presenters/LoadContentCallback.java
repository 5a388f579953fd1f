/*
 * Success callback for MainPresenter's necessary-data check: it holds the presenter and, when
 * called with Unit, makes it load the drawer and the proposals screen.
 */
package me.melnedor.base.presenters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadContentCallback implements Function1 {
    public final MainPresenter presenter;

    public LoadContentCallback(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        return MainPresenter.loadContentAfterPreferences(presenter, (Unit) obj);
    }
}
