/*
 * Runs location-related work through one named task queue. Construction restores the last activity
 * and location state from preferences, chooses an interval state from them and the app's
 * foreground status, creates the Play services clients, then queues a provider watcher, activity
 * recognition start and location updates. updateState queues new proximity and update tasks only
 * when the chosen state changes, and draining the queue drops the shared instance so the next
 * getInstance call builds a fresh manager.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import java.util.Objects;

public final class LocationTaskManager extends TaskQueue {
    public static LocationTaskManager instance;
    public final AppContextHolder storage;
    // The activity recognition client (the activity tasks take it)
    public final ActivityRecognitionClient activityRecognitionClient;
    // The fused location client (ProximityAlertTask takes it)
    public final FusedLocationProviderClient fusedLocationClient;
    public int lastActivity;
    public int locationState;
    public String lastLocationState;
    public Context context;

    public LocationTaskManager(Context c) {
        super("SLD-GglLocationTskMgr");
        context = c;
        Objects.toString(((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).getProviders(true));
        Logger2.debug();
        storage = AppContextHolder.getInstance(context);
        // With nothing saved, the activity defaults to 3 and the location state to null.
        lastActivity = SalidaPreferences.getPreferences(storage.context).getInt("last_activity", 3);
        lastLocationState = SalidaPreferences.getPreferences(storage.context).getString("last_loc_state", null);
        locationState = LocationIntervalChooser.choose(context, lastActivity, lastLocationState, ForegroundChecker.isAppInForeground(context));

        // Play services clients with the default settings
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        activityRecognitionClient = ActivityRecognition.getClient(context);

        enqueue(new LocationProviderWatcher(context), true);
        enqueue(new ActivityRecognitionStarter(context, activityRecognitionClient), true);
        Logger2.debug();
        Logger2.debug();
        enqueue(new LocationUpdateTask(context, locationState), true);
    }

    // Factory method (singleton)
    public static LocationTaskManager getInstance(Context context, boolean terminate) {
        // Passing terminate discards the current instance first, so the call returns a newly built
        // manager.
        if (terminate) instance = null;
        if (instance == null) instance = new LocationTaskManager(context);
        return instance;
    }

    @Override
    public final void advance() {
        // The queue advances only when the fused location client is present.
        if (fusedLocationClient != null) super.advance();
    }

    @Override
    public final void onDrained() {
        // Clearing both fields lets getInstance build a new manager on its next call.
        context = null;
        instance = null;
    }

    public final void updateState(int activity, String stateName, boolean foreground) {
        int locationState = LocationIntervalChooser.choose(context, activity, stateName, foreground);
        // Only a changed state queues work; choosing the same state again just logs.
        if (locationState != this.locationState) {
            this.locationState = locationState;
            enqueue(new ProximityAlertTask(context, fusedLocationClient), true);
            Logger2.debug();
            Logger2.debug();
            enqueue(new LocationUpdateTask(context, locationState), true);
        } else Logger2.debug();
    }

    public final void scheduleTasks() {
        enqueue(new LocationReceiver(context), true);
        enqueue(new GoogleActivityDetectionTask(context, activityRecognitionClient), false);
        enqueue(new ProximityAlertTask(context, fusedLocationClient), true);
    }
}
