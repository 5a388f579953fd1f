package com.pelretia.salida;

import android.content.Context;
import android.location.Location;
import android.provider.Settings;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.BuildingRepository;
import unnamed.ContextClientHolder;
import unnamed.ContextHolder;
import unnamed.Logger2;
import unnamed.ModelFilterTask;
import unnamed.PostalCodeProvider;
import unnamed.SalidaConfig;
import unnamed.SalidaPreferences;
import unnamed.ServiceHolder;
import unnamed.ZoneLoader;

/**
 * The location SDK's entry point, as the app's component creates it: what the SDK knows of the
 * user's whereabouts.
 */
public class Salida {

    private static final String SDK_VERSION = "1.0";

    private final Context context;

    private Salida(Context context) {
        this.context = context.getApplicationContext();
        FlowManager.init(this.context);
    }

    public static Salida createInstance(Context context) {
        return new Salida(context);
    }

    /** The SDK's version, which its reports to the location server carry. */
    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    /** The building the user was last inside, or null when none. */
    public Building currentBuilding() {
        String json = SalidaPreferences.getPreferences(context).getString("last_inside_building", null);
        return json == null ? null : new Gson().fromJson(json, Building.class);
    }

    /**
     * The code of the zone that the user is in, where the location server places the open session's
     * recent samples (ZoneLoader); none when that fails: no open session, not enough samples, or a
     * place in no zone ("NT").
     */
    public List<String> currentZones() {
        List<String> codes = new ArrayList<>();
        try {
            codes.add(new ZoneLoader(new ServiceHolder(context), new BuildingRepository(context)).f0().toBlocking().first().getCode());
        } catch (RuntimeException e) {
            Logger2.debug();
        }
        return codes;
    }

    /**
     * Starts the SDK's tracking of the user's location. With the SDK's token, the buildings of the
     * postal code, their in/out models (ModelFilterTask) and the user's status are loaded first, and
     * the tracking then takes scans (also when a load failed: the stored ones answer).
     */
    public void startBle() {
        final SessionTracker tracker = SessionTracker.getInstance(context);
        String token = SalidaConfig.getInstance(context).baseToken;
        if (token == null || token.isEmpty()) {
            tracker.start();
            return;
        }
        new BuildingRepository(context).fetchBuildings(PostalCodeProvider.getPostalCode(context), true)
                .flatMap(buildings -> {
                    ArrayList<Long> ids = new ArrayList<>();
                    for (BuildingModel building : buildings) {
                        ids.add(building.getId());
                    }
                    return new ModelFilterTask(new ContextHolder(context), ids).f0();
                })
                .flatMap(models -> Observable.create(new UserSettingsFetcher(new ContextClientHolder(context, ApiClientFactory.create(context)),
                        context.getPackageName(), null, Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID),
                        System.currentTimeMillis())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> tracker.start(), error -> tracker.start());
    }

    /** Stops the SDK's tracking and forgets its tracker. */
    public void stopAllServices() {
        SessionTracker tracker = SessionTracker.instance;
        if (tracker != null) {
            if (tracker.started) {
                tracker.started = false;
                SessionTracker.removeUpdates(tracker.client, tracker.callback);
            }
            if (tracker.scanReceiver != null) {
                context.unregisterReceiver(tracker.scanReceiver);
            }
            tracker.client = null;
            SessionTracker.instance = null;
        }
    }

    /** The last location that the tracking got, or null when it got none. */
    public Coordinate currentCoordinate() {
        SessionTracker tracker = SessionTracker.instance;
        Location location = tracker == null ? null : tracker.lastLocation;
        return location == null ? null
                : new Coordinate(location.getLatitude(), location.getLongitude(), location.getAccuracy(), location.getTime());
    }

    /** The buildings that the SDK keeps (those the location server gave it). */
    public List<Building> getBuildings() {
        List<Building> buildings = new ArrayList<>();
        for (BuildingModel model : SQLite.select().from(BuildingModel.class).queryList()) {
            buildings.add(new Building(model));
        }
        return buildings;
    }
}
