/*
 * Once location permission is granted, registers fused-location updates that are delivered by
 * broadcast to GoogleLocationProximityBroadcastReceiver. The interval comes from the constructor
 * and the fastest interval from SalidaConfig. On denial it logs an error and notifies the
 * listener. onResult logs at debug or alert level depending on the Status.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.pelretia.salida.GoogleLocationProximityBroadcastReceiver;

public final class LocationUpdateTask extends LocationPermissionCheck {
    /**
     * Requested update interval in milliseconds; the int is widened to long and passed unchanged
     * to setInterval.
     */
    public final int intervalMillis;

    public LocationUpdateTask(Context context, int intervalMillis) {
        super(context);
        this.intervalMillis = intervalMillis;
    }

    @Override // unnamed.LocationPermissionCheck
    public final void onResult(Status result) {
        // Both branches end in notifyListener(), whether the request succeeded or not.
        if (result.isSuccess()) {
            Logger2.debug();
        } else {
            Logger2.logAlert();
        }
        notifyListener();
    }

    @Override // unnamed.LocationPermissionCheck
    public final void onLocationPermissionDenied() {
        Logger2.logError("SLD-GglLocationTask", "android.permission.ACCESS_FINE_LOCATION and android.permission.ACCESS_COARSE_LOCATION permission DENIED. Can't start location updates");
        notifyListener();
    }

    @Override // unnamed.LocationPermissionCheck
    public final void onLocationPermissionGranted() {
        long interval = this.intervalMillis;
        Context context = this.context;
        // The configuration is read on every grant, so changes made between grants take effect on
        // the next request.
        SalidaConfig config = SalidaConfig.getInstance(context);
        // The fastest interval is the proximity section's minimum process interval, or 5000 ms when
        // none is set.
        long fastestInterval = config.getConfigObject().location.proximity.minProcessInterval != null
                ? config.getConfigObject().location.proximity.minProcessInterval.intValue() : 5000;
        Logger2.debug();
        // Example: with intervalMillis 60000 and no minProcessInterval, updates are requested
        // about every 60 s but may arrive as often as every 5000 ms.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setInterval(interval);
        // A negative configured value fails this check (IllegalArgumentException) before any
        // request is sent.
        locationRequest.setFastestInterval(fastestInterval);
        // The explicit intent targets the receiver class with request code 0. FLAG_MUTABLE lets
        // the location service add the location results to the intent when it broadcasts.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0,  new Intent(context, GoogleLocationProximityBroadcastReceiver.class), PendingIntent.FLAG_MUTABLE);
        // Results go to the broadcast receiver, not to this class, and the returned Task is not
        // observed here.
        LocationServices.getFusedLocationProviderClient(context).requestLocationUpdates(locationRequest, broadcast);
    }
}
