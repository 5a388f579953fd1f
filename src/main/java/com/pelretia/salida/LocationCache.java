package com.pelretia.salida;

import android.content.Context;
import android.location.Location;
import android.net.wifi.ScanResult;

import java.util.ArrayList;
import java.util.List;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import rx.Observable;
import rx.schedulers.Schedulers;
import unnamed.BuildingStateLoader;
import unnamed.InOutSessionHolder;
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

    /**
     * Classifies a Wi-Fi scan with the stored buildings' in/out models (ObservationClassifier tells
     * the callback the building, or falls back on the location).
     */
    public void processScanResults(Location location, List<ScanResult> scanResults, Callback callback) {
        List<BuildingModel> buildings = SQLite.select().from(BuildingModel.class).queryList();
        ArrayList<Long> buildingIds = new ArrayList<>(buildings.size());
        for (BuildingModel building : buildings) {
            buildingIds.add(building.getId());
        }
        AppContext appContext = new AppContext();
        appContext.context = context;
        Observable.create(new BuildingStateLoader(new InOutSessionHolder(context), buildingIds))
                .subscribeOn(Schedulers.io())
                .subscribe(new ObservationClassifier(appContext, new ObservationInput(this, callback, location),
                        buildings, scanResults != null ? scanResults : new ArrayList<ScanResult>()));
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
