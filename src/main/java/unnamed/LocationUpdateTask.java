package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.pelretia.salida.GoogleLocationProximityBroadcastReceiver;

/**
 * Requests location updates delivered by broadcast to GoogleLocationProximityBroadcastReceiver, at
 * an interval given in milliseconds.
 */
public final class LocationUpdateTask extends LocationPermissionCheck {
    public final int intervalMillis;

    public LocationUpdateTask(Context context, int intervalMillis) {
        super(context);
        this.intervalMillis = intervalMillis;
    }

    @Override // unnamed.LocationPermissionCheck
    public final void onResult(com.google.android.gms.common.api.g result) {
        // Both branches end in finish(), whether the request succeeded or not.
        if (((Status) result).t()) {
            Logger2.debug();
        } else {
            Logger2.logAlert();
        }
        finish();
    }

    @Override // unnamed.LocationPermissionCheck
    public final void onLocationPermissionGranted() {
        Logger2.logError("SLD-GglLocationTask", "android.permission.ACCESS_FINE_LOCATION and android.permission.ACCESS_COARSE_LOCATION permission DENIED. Can't start location updates");
        finish();
    }

    @Override // unnamed.LocationPermissionCheck
    public final void onLocationPermissionDenied() {
        // The int interval is widened to long for the request.
        long interval = this.intervalMillis;
        Context context = this.context;
        SalidaConfig config = SalidaConfig.getInstance(context);
        // Uses the configured fastest interval, or 5000 ms when none is set.
        long fastestInterval = config.getSettings().locationSettings.fastestInterval.value != null
                ? config.getSettings().locationSettings.fastestInterval.value.intValue() : 5000;
        Logger2.debug();
        LocationRequest locationRequest = LocationRequest.t();
        com.airbnb.lottie.utils.d.f(102);
        locationRequest.a = 102;
        locationRequest.v(interval);
        // A negative configured value fails this check before any request is sent.
        com.google.android.gms.common.internal.o.c(fastestInterval >= 0L, "illegal fastest interval: %d", fastestInterval);
        locationRequest.c = fastestInterval;
        int locationApi = com.google.android.gms.location.e.a;
        com.google.android.gms.common.api.a.d.c options = com.google.android.gms.common.api.a.d.g;
        com.google.android.gms.common.api.c.a settings = com.google.android.gms.common.api.c.a.c;
        com.google.android.gms.common.api.a api = com.google.android.gms.internal.location.n.k;
        com.google.android.gms.common.api.c client = new com.google.android.gms.internal.location.n(context, null, api, options, settings);
        // Request code 0 and a fixed receiver class give every call a matching pending intent.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0,  new Intent(context, (Class<?>) GoogleLocationProximityBroadcastReceiver.class), 33554432);
        com.google.android.gms.common.api.internal.q.a builder = com.google.android.gms.common.api.internal.q.a();
        builder.a = new com.google.android.gms.internal.location.f(broadcast, locationRequest);
        builder.d = 2417;
        client.c(1, builder.a());
    }
}
