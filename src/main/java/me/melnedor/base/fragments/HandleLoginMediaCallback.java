/*
 * A Kotlin one-argument callback that casts its argument to AppConfiguration and returns whatever
 * the presenter's static handler returns.
 */
package me.melnedor.base.fragments;

import com.zenrezo.core.domain.poko.appconfig.AppConfiguration;

import kotlin.jvm.functions.Function1;
import me.melnedor.base.presenters.MainPresenter;

/**
 * Sends the AppConfiguration to MainPresenter.onLoginConfigurationLoaded, which picks the login
 * video or image.
 */
public final class HandleLoginMediaCallback implements Function1 {
    public final int kind;
    public final MainPresenter target;

    public HandleLoginMediaCallback(int kind, MainPresenter target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for any other type; a null passes through to the
        // handler.
        return MainPresenter.onLoginConfigurationLoaded(this.target, (AppConfiguration) obj);
    }
}
