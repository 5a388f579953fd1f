package com.pelretia.salida;

import android.location.Location;

/**
 * What a scan's classification answers to: the cache that falls back on the location, the
 * callback told the building, and the location of the scan (null when none is known).
 */
public final class ObservationInput {
    public final LocationCache locationCache;
    public final LocationCache.Callback callback;
    public final Location location;

    public ObservationInput(LocationCache locationCache, LocationCache.Callback callback, Location location) {
        this.locationCache = locationCache;
        this.callback = callback;
        this.location = location;
    }
}
