/*
 * Responds to a broadcast by asking CoreWrapper whether location tracking is enabled. It passes a
 * UserContextCallback and a UserErrorCallback, each carrying this receiver and the broadcast's
 * Context. The static dispatch methods forward results to the handlers. When tracking is enabled
 * and location permission is granted, location binding starts through LocationWrapper. On a
 * ForbiddenException the session is cleared, and if the Context unwraps to a MainActivity, that
 * activity logs out; other errors are ignored.
 */
package me.melnedor.base.receivers;

import android.content.Context;
import android.content.Intent;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.exceptions.ForbiddenException;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import kotlin.Unit;

import me.melnedor.base.activities.MainActivity;
import me.melnedor.base.common.ContextWrapperUtils;
import me.melnedor.base.common.LocationWrapper;
import me.melnedor.base.common.PermissionManager;
import me.melnedor.base.presenters.UserContextCallback;
import me.melnedor.base.presenters.UserErrorCallback;

@AndroidEntryPoint
public class BootCompleteReceiver extends Hilt_BootCompleteReceiver {

    @Inject
    CoreWrapper coreWrapper;

    // Entry points for the callbacks handed to CoreWrapper in onReceive
    public static Unit dispatchError(BootCompleteReceiver receiver, Context context, Throwable th) {
        return receiver.onForbiddenError(context, th);
    }

    public static Unit dispatchLocationChecked(BootCompleteReceiver receiver, Context context, Boolean bool) {
        return receiver.onLocationChecked(context, bool);
    }

    private Unit onForbiddenError(Context context, Throwable th) {
        if (!(th instanceof ForbiddenException)) {
            return Unit.INSTANCE;
        }

        coreWrapper.clearSession();

        // The Context may not wrap a MainActivity; then unwrap gives null and only the session is
        // cleared.
        final MainActivity mainActivity = ContextWrapperUtils.unwrap(context);

        if (mainActivity != null) {
            mainActivity.logout();
        }

        return Unit.INSTANCE;
    }

    private Unit onLocationChecked(Context context, Boolean bool) {
        // Both tracking and permission must hold; unboxing a null Boolean here would throw a
        // NullPointerException.
        if (!bool || !PermissionManager.INSTANCE.isLocationPermissionGranted(context)) {
            return Unit.INSTANCE;
        }

        LocationWrapper.getInstance(coreWrapper)
                .bindLocation(context);

        return Unit.INSTANCE;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive must run first so the injected coreWrapper is set before it is used.
        super.onReceive(context, intent);

        coreWrapper.isLocationTrackingEnabled(
                new UserContextCallback(
                        1,
                        this,
                        context

                ),
                new UserErrorCallback(
                        1,
                        this,
                        context
                )
        );
    }
}
