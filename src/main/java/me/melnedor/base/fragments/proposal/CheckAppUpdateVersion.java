/*
 * Lets a Kotlin callback that expects a one-argument function hand its AppConfiguration to a
 * MainPresenter.
 */
package me.melnedor.base.fragments.proposal;

import com.zenrezo.core.domain.poko.appconfig.AppConfiguration;

import kotlin.jvm.functions.Function1;
import me.melnedor.base.presenters.MainPresenter;

/**
 * Sends the AppConfiguration to MainPresenter.onAppVersionConfigurationLoaded, which compares
 * the app versions.
 */
public final class CheckAppUpdateVersion implements Function1 {
    public final int kind;
    public final MainPresenter target;

    public CheckAppUpdateVersion(int kind, MainPresenter target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // The untyped argument is cast to AppConfiguration, so any other type throws
        // ClassCastException. The presenter's result is returned unchanged.
        return MainPresenter.onAppVersionConfigurationLoaded(this.target, (AppConfiguration) obj);
    }
}
