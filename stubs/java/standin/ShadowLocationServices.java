package standin;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Google's fused location provider (Play services), which the host doesn't have: the
 * app's FusedLocationProviderClient answers from the device's own location providers, as the
 * fused one merges them. The last location is the newest that any provider knows; updates are
 * the GPS provider's, to a callback or, as a LocationResult, to a PendingIntent. Only the calls the
 * app makes are answered (last location, updates and their removal). Registered for every
 * Robolectric run in robolectric.properties.
 */
@Implements(LocationServices.class)
public class ShadowLocationServices {
    // The device's listeners behind each callback or PendingIntent the app registered, whichever
    // client it used
    private static final Map<Object, LocationListener> listeners = new ConcurrentHashMap<>();

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return client(activity);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return client(context);
    }

    private static FusedLocationProviderClient client(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getLastLocation":
                            return Tasks.forResult(lastLocation(manager));
                        case "requestLocationUpdates":
                            if (args.length == 3 && args[0] instanceof LocationRequest && args[1] instanceof LocationCallback) {
                                LocationCallback callback = (LocationCallback) args[1];
                                return requestUpdates(manager, callback, (LocationRequest) args[0], (Looper) args[2], location ->
                                        callback.onLocationResult(LocationResult.create(Collections.singletonList(location))));
                            }
                            if (args.length == 2 && args[0] instanceof LocationRequest && args[1] instanceof PendingIntent) {
                                PendingIntent intent = (PendingIntent) args[1];
                                return requestUpdates(manager, intent, (LocationRequest) args[0], Looper.getMainLooper(), location -> {
                                    try {
                                        intent.send(context, 0, new Intent().putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT",
                                                LocationResult.create(Collections.singletonList(location))));
                                    } catch (PendingIntent.CanceledException e) {
                                        removeUpdates(manager, intent);
                                    }
                                });
                            }
                            break;
                        case "removeLocationUpdates":
                            if (args.length == 1 && (args[0] instanceof LocationCallback || args[0] instanceof PendingIntent)) {
                                removeUpdates(manager, args[0]);
                                return Tasks.forResult(null);
                            }
                            break;
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        case "toString":
                            return "FusedLocationProviderClient (stand-in)";
                    }
                    throw new UnsupportedOperationException("the fused location stand-in has no " + method);
                });
    }

    // The GPS provider's updates, at the request's interval and distance, to the listener kept for
    // the app's callback or PendingIntent
    private static Object requestUpdates(LocationManager manager, Object target, LocationRequest request, Looper looper,
                                         LocationListener listener) {
        listeners.put(target, listener);
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getIntervalMillis(),
                request.getMinUpdateDistanceMeters(), listener, looper);
        return Tasks.forResult(null);
    }

    private static void removeUpdates(LocationManager manager, Object target) {
        LocationListener listener = listeners.remove(target);
        if (listener != null) manager.removeUpdates(listener);
    }

    // The newest location that the device's providers know, or null
    private static Location lastLocation(LocationManager manager) {
        Location newest = null;
        for (String provider : manager.getAllProviders()) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) newest = location;
        }
        return newest;
    }

    @Resetter
    public static void reset() {
        listeners.clear();
    }
}
