/*
 * Adapts a MainPresenter step to the one-argument function type that a Kotlin callback expects,
 * here for a loaded User.
 */
package me.melnedor.base.fragments.proposal;

import com.zenrezo.core.domain.poko.User;

import kotlin.jvm.functions.Function1;
import me.melnedor.base.presenters.MainPresenter;

/**
 * Sends the loaded User to MainPresenter.onTallyFormUserLoaded, which fetches the tally form
 * configuration.
 */
public final class FetchConfigForTallyFormCallback implements Function1 {
    public final int kind;
    public final MainPresenter target;

    public FetchConfigForTallyFormCallback(int kind, MainPresenter target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // The Object argument is cast to User. A wrong type throws ClassCastException, while null
        // passes through to the presenter.
        return MainPresenter.onTallyFormUserLoaded(this.target, (User) obj);
    }
}
