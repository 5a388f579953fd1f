/*
 * run reads the location permissions of the calling or current process and calls exactly one of
 * two abstract callbacks that subclasses supply. Either fine or coarse location counts as granted.
 * The check runs on whatever thread invokes run.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

/**
 * Handler that checks whether location permissions have been granted and reacts accordingly.
 */
public abstract class LocationPermissionCheck extends ContextListenerBase implements ResultCallback<Status> {

    public LocationPermissionCheck(final @NonNull Context context) {
        super(context);
    }

    public abstract void onLocationPermissionGranted();
    public abstract void onLocationPermissionDenied();

    @Override
    public final void run() {
        Logger2.debug();

        final Context context = this.context;

        // True only when both permissions are denied; for example, coarse granted with fine denied
        // still leads to onLocationPermissionGranted.
        final boolean isDenied = context.checkCallingOrSelfPermission(
                Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED && context.checkCallingOrSelfPermission(
                Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED;

        String.valueOf(context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);

        Logger2.debug();

        String.valueOf(context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);

        Logger2.debug();

        // Exactly one callback runs on each run call.
        if (isDenied) {
            onLocationPermissionDenied();
        } else {
            onLocationPermissionGranted();
        }
    }
}
