/*
 * Function adapter that forwards a Unit result to a static handler chosen by kind. The target is
 * cast to that handler's owner type only when the function is invoked.
 */
package me.melnedor.base.presenters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.melnedor.base.services.FirebaseMessagingService;

// Dispatches the result to one of two callbacks, selected by kind.
public final class DispatchCallback implements Function1 {
    public final Object target;
    public final int kind;
    public DispatchCallback(int kind, Object target) { this.kind = kind; this.target = target; }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
        case 0:
            return LoyaltyCardPresenter.onUserInfoSaved((LoyaltyCardPresenter) target, (Unit) value);
        // Every kind other than 0 lands here, so a target of the wrong type fails with a
        // ClassCastException at invoke time.
        default:
            return FirebaseMessagingService.dispatchTokenSaved((FirebaseMessagingService) target, (Unit) value);
        }
    }
}
