/*
 * A one-argument function object that casts its argument to AppConfiguration and passes it, with
 * the stored presenter, to one of two static presenter methods chosen by kind. It returns that
 * method's result.
 */
package me.melnedor.base.fragments.loyalty;

import com.zenrezo.core.domain.poko.appconfig.AppConfiguration;

import kotlin.jvm.functions.Function1;
import me.melnedor.base.presenters.LoginPresenter;
import me.melnedor.base.presenters.UrlPresenter;

/**
 * Sends the AppConfiguration on: kind 1 to LoginPresenter.onAppConfigurationLoaded, any other
 * kind to UrlPresenter.onTallyConfigLoaded.
 */
public final class PresenterCampaignRouter implements Function1 {
    public final int kind;
    public final Object presenter;

    public PresenterCampaignRouter(int kind, Object presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // presenter is typed Object, so its real type must match kind. Kind 1 with a UrlPresenter,
        // or any other kind with a LoginPresenter, throws ClassCastException here, not at
        // construction.
        switch (this.kind) {
            case 1:
                return LoginPresenter.onAppConfigurationLoaded((LoginPresenter) this.presenter, (AppConfiguration) obj);
            default:
                return UrlPresenter.onTallyConfigLoaded((UrlPresenter) this.presenter, (AppConfiguration) obj);
        }
    }
}
