/*
 * Adapts one of two single-argument actions to Kotlin's Function1 so it can be passed where a
 * lambda is expected; the kind chosen at construction picks the action and target receives the
 * call.
 */
package me.melnedor.base.fragments.profile;

import kotlin.jvm.functions.Function1;

import com.zenrezo.core.domain.poko.appconfig.AppConfiguration;

import me.melnedor.base.fragments.profile.adapter.Wallet;
import me.melnedor.base.presenters.LoyaltyCardPresenter;

public final class LoyaltyCardCallback implements Function1 {
    /**
     * Must agree with the runtime type of target, or the cast in invoke throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public LoyaltyCardCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // kind 0 hands a wallet to the fragment, any other kind hands the app configuration to the presenter
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return ((LoyaltyCardFragment) this.target).handleWalletSelected((Wallet) obj);
            default:
                return ((LoyaltyCardPresenter) this.target).openTallyForm((AppConfiguration) obj);
        }
    }
}
