package com.pelretia.salida;

import android.content.Context;
import android.location.Location;

import java.util.List;

import unnamed.Logger2;

/**
 * Decides which building the device is in. Where no in/out model answers, the location decides:
 * the building whose area (its centre and radius) holds the location.
 */
public final class LocationCache {

    /** Told the building the device is in, or that it is in none. */
    public interface Callback {
        void onModel(BuildingModel model);

        void onEmpty();
    }

    private static LocationCache instance;

    public final Context context;

    private LocationCache(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized LocationCache getInstance(Context context) {
        if (instance == null) {
            instance = new LocationCache(context);
        }
        return instance;
    }

    public static synchronized void reset() {
        instance = null;
    }

    public void resolveBuilding(Location location, List<BuildingModel> buildings, Callback callback) {
        if (location != null && buildings != null) {
            for (BuildingModel building : buildings) {
                float[] distance = new float[1];
                Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                        building.getLatitude(), building.getLongitude(), distance);
                if (distance[0] <= building.getRadius()) {
                    Logger2.debug();
                    callback.onModel(building);
                    return;
                }
            }
        }
        Logger2.debug();
        callback.onEmpty();
    }
}
