package me.melnedor.base.common;

import android.content.Context;

import com.zenrezo.core.CoreWrapper;

import kotlin.Unit;

/**
 * The app's side of the location SDK: binds its tracking once, and asks it for the zone the user
 * is in. One instance for the app.
 */
public class LocationWrapper {
    private static LocationWrapper instance;
    private final CoreWrapper coreWrapper;
    private boolean locationBound;

    public interface ZoneCallback {
        // code is null when the SDK knows no zone
        void onZone(String code, int floor);
    }

    private LocationWrapper(CoreWrapper coreWrapper) {
        this.coreWrapper = coreWrapper;
    }

    public static synchronized LocationWrapper getInstance(CoreWrapper coreWrapper) {
        if (instance == null)
            instance = new LocationWrapper(coreWrapper);
        return instance;
    }

    // Starts the tracking; the context is the caller's, the SDK keeps the application's
    public void bindLocation(Context context) {
        coreWrapper.bindLocation(result -> {
            locationBound = true;
            return Unit.INSTANCE;
        });
    }

    public boolean isLocationBound() {
        return locationBound;
    }

    public void getCurrentZone(ZoneCallback callback) {
        coreWrapper.getCurrentZone(zone -> {
            if (zone == null)
                callback.onZone(null, 0);
            else
                callback.onZone(zone.zoneCode, zone.floor);
            return Unit.INSTANCE;
        });
    }
}
