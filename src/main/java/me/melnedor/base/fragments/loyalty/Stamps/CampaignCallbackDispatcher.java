/*
 * Adapts PoliciesAndPermissionsAcceptancePresenter's static error handler to Kotlin's Function1,
 * so it can serve as an error callback. invoke returns what that handler returns.
 */
package me.melnedor.base.fragments.loyalty.Stamps;

import kotlin.jvm.functions.Function1;
import me.melnedor.base.privacy.PoliciesAndPermissionsAcceptancePresenter;

/**
 * Sends a failed user-data save to
 * PoliciesAndPermissionsAcceptancePresenter.dispatchSaveUserDataError.
 */
public final class CampaignCallbackDispatcher implements Function1 {
    public final int kind;
    public final PoliciesAndPermissionsAcceptancePresenter target;

    public CampaignCallbackDispatcher(int kind, PoliciesAndPermissionsAcceptancePresenter target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Throwable, so anything else throws ClassCastException before the
        // presenter is reached.
        return PoliciesAndPermissionsAcceptancePresenter.dispatchSaveUserDataError(this.target, (Throwable) obj);
    }
}
