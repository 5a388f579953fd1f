/*
 * Wraps one of two static handlers as a single-argument callback: type 0 passes an
 * AppConfiguration to the stamp fragment, and every other type passes a Throwable to the login
 * presenter's citizen-card sign-in failure handler, so the target's class must match the type or
 * the cast throws ClassCastException.
 */
package me.melnedor.base.fragments.loyalty.Stamps;

import kotlin.jvm.functions.Function1;

import me.melnedor.base.presenters.LoginPresenter;

import com.zenrezo.core.domain.poko.appconfig.AppConfiguration;

public final class StampFragmentConfigCallback implements Function1 {
    // Selects which target method this instance forwards to.
    public final int type;
    public final Object target;

    public StampFragmentConfigCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.type) {
            case 0 : {
                return StampLoyaltyCardFragment.handleAppConfiguration((StampLoyaltyCardFragment)this.target, (AppConfiguration)p1);
            }
            default : {
                return LoginPresenter.onCitizenCardSignInFailed((LoginPresenter)this.target, (Throwable)p1);
            }
        }
    }
}
