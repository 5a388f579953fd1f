package unnamed;

import android.content.Context;
import android.location.LocationManager;

import java.util.Objects;

public final class LocationTaskManager extends TaskQueue {
    public static LocationTaskManager instance;
    public final AppContextHolder storage;
    public final com.google.android.gms.internal.location.d locationClient;
    public final com.google.android.gms.internal.location.n activityClient;
    public int lastActivity;
    public int locationState;
    public String lastLocationState;
    public Context context;

    public LocationTaskManager(Context c) {
        super("SLD-GglLocationTskMgr");
        context = c;
        Objects.toString(((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).getProviders(true));
        Objects.toString(AccuracyResolver.describe(AccuracyResolver.resolve(context)));
        Logger2.debug();
        storage = AppContextHolder.getInstance(context);
        lastActivity = SalidaPreferences.getPreferences(storage.context).getInt("last_activity", 3);
        lastLocationState = SalidaPreferences.getPreferences(storage.context).getString("last_loc_state", null);
        locationState = com.google.android.gms.measurement.internal.w0.a(context, lastActivity, lastLocationState, ForegroundChecker.isAppInForeground(context));

        // Play services clients built with no API options and the default settings
        int activityApiInit = com.google.android.gms.location.e.a;
        com.google.android.gms.common.api.a.d.c noOptions = com.google.android.gms.common.api.a.d.g;
        com.google.android.gms.common.api.c.a settings = com.google.android.gms.common.api.c.a.c;
        com.google.android.gms.common.api.a activityApi = com.google.android.gms.internal.location.n.k;
        activityClient = new com.google.android.gms.internal.location.n(context, null, activityApi, noOptions, settings);
        int locationApiInit = com.google.android.gms.location.a.a;
        com.google.android.gms.common.api.a locationApi = com.google.android.gms.internal.location.d.k;
        locationClient = new com.google.android.gms.internal.location.d(context, null, locationApi, noOptions, settings);

        enqueue(new LocationProviderWatcher(context), true);
        enqueue(new ActivityRecognitionStarter(context, locationClient), true);
        Logger2.debug();
        Logger2.debug();
        enqueue(new LocationUpdateTask(context, locationState), true);
    }

    // Factory method (singleton)
    public static LocationTaskManager getInstance(Context context, boolean terminate) {
        if (terminate) instance = null;
        if (instance == null) instance = new LocationTaskManager(context);
        return instance;
    }

    @Override
    public final void advance() {
        if (activityClient != null) super.advance();
    }

    @Override
    public final void onDrained() {
        context = null;
        instance = null;
    }

    public final void updateState(int activity, String locationProviders, boolean isInternetConnected) {
        int locationState = com.google.android.gms.measurement.internal.w0.a(context, activity, locationProviders, isInternetConnected);
        if (locationState != this.locationState) {
            this.locationState = locationState;
            enqueue(new ProximityAlertTask(context, activityClient), true);
            Logger2.debug();
            Logger2.debug();
            enqueue(new LocationUpdateTask(context, locationState), true);
        } else Logger2.debug();
    }

    public final void scheduleTasks() {
        enqueue(new LocationReceiver(context), true);
        enqueue(new GoogleActivityDetectionTask(context, locationClient), false);
        enqueue(new ProximityAlertTask(context, activityClient), true);
    }
}
