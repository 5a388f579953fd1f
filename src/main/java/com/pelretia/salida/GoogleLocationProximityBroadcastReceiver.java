package com.pelretia.salida;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.LocationResult;

import unnamed.Logger2;

/**
 * Given the location updates that LocationUpdateTask asks Play services for: while the SDK's
 * tracking is started, the last location delivered becomes its last location.
 */
public final class GoogleLocationProximityBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2.debug();
        SessionTracker tracker = SessionTracker.instance;
        if (tracker != null && tracker.started && LocationResult.hasResult(intent)) {
            LocationResult result = LocationResult.extractResult(intent);
            if (result != null && result.getLastLocation() != null) {
                tracker.lastLocation = result.getLastLocation();
            }
        }
    }
}
