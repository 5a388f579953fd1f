/*
 * Function adapter that forwards a Unit result to the login step 2 presenter or the policies
 * acceptance presenter, chosen by kind. The handler's return value becomes the function's result.
 */
package me.melnedor.base.presenters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.melnedor.base.privacy.PoliciesAndPermissionsAcceptancePresenter;

// Dispatches the result to one of two presenter callbacks, selected by kind.
public final class ResultCallback implements Function1 {
    public final Object target;
    public final int kind;
    public ResultCallback(int kind, Object target) { this.kind = kind; this.target = target; }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
        case 0:
            return LoginStep2Presenter.onLoginRequestSucceeded((LoginStep2Presenter) target, (Unit) value);
        // Every kind except 0 takes this branch, so the target must then be a
        // PoliciesAndPermissionsAcceptancePresenter or the cast throws.
        default:
            return PoliciesAndPermissionsAcceptancePresenter.dispatchSaveUserDataSuccess((PoliciesAndPermissionsAcceptancePresenter) target, (Unit) value);
        }
    }
}
