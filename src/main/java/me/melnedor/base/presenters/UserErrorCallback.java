/*
 * Function adapter holding a target and one extra argument. On invoke it calls one of two static
 * handlers, chosen by kind, with the target, the argument and the incoming value.
 */
package me.melnedor.base.presenters;

import android.content.Context;

import com.zenrezo.core.domain.poko.User;
import com.zenrezo.core.domain.poko.appconfig.AppConfiguration;

import kotlin.jvm.functions.Function1;

import me.melnedor.base.receivers.BootCompleteReceiver;

// Dispatches the value to one of two callbacks, selected by kind.
public final class UserErrorCallback implements Function1 {
    public final Object target;
    public final Object argument;
    public final int kind;
    public UserErrorCallback(int kind, Object target, Object argument) { this.kind = kind; this.target = target; this.argument = argument; }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 treats the value as a User for the loyalty card presenter with its
        // AppConfiguration. Any other kind treats it as a Throwable for the boot receiver with its
        // Context.
        switch (kind) {
        case 0:
            return LoyaltyCardPresenter.processLoadedUser((LoyaltyCardPresenter) target, (AppConfiguration) argument, (User) value);
        default:
            return BootCompleteReceiver.dispatchError((BootCompleteReceiver) target, (Context) argument, (Throwable) value);
        }
    }
}
