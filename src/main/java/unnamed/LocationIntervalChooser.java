package unnamed;

import android.content.Context;

/**
 * The interval of LocationUpdateTask's location updates: the configuration's update interval for
 * the tracking state (proximity's around, near and tracking ones, the "other" one for the other
 * states), else the proximity's minimum process interval (5000 ms when none), which
 * LocationUpdateTask also takes as its fastest interval. The activity's update intervals are not
 * used: no file shows how they combine with the state's.
 */
public final class LocationIntervalChooser {

    public static int choose(Context context, int activity, String locationState, boolean foreground) {
        RemoteConfig.LocationConfig.ProximityConfig proximity = SalidaConfig.getInstance(context).getConfigObject().location.proximity;
        Integer interval;
        if (LocationStates.LocationState.AROUND.name().equals(locationState)) {
            interval = proximity.stateAroundUpdateInterval;
        } else if (LocationStates.LocationState.NEAR.name().equals(locationState)) {
            interval = proximity.stateNearUpdateInterval;
        } else if (LocationStates.LocationState.TRACKING.name().equals(locationState)
                || LocationStates.LocationState.TRACKING_FOREGROUND.name().equals(locationState)) {
            interval = proximity.stateTrackingUpdateInterval;
        } else {
            interval = proximity.stateOtherUpdateInterval;
        }
        if (interval == null) {
            interval = proximity.minProcessInterval != null ? proximity.minProcessInterval : 5000;
        }
        return interval;
    }
}
