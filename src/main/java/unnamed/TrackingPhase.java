package unnamed;

import android.app.AlarmManager;

import com.pelretia.salida.InOutWifiWrapper;
import com.pelretia.salida.BuildingTracker;

import unnamed.LocationStates.LocationState;

/**
 * TRACKING state: moves to OUTSIDE or a new building only after that signal persists beyond its
 * timeout.
 */
public final class TrackingPhase extends BaseTrackingTask {
    public static int newBuildingTimeoutMs;
    public static int outsideTimeoutMs;

    /** Set on entry and on an in-session scan: the update that follows it is no out event. */
    private boolean nextUpdateIsNoOutEvent;

    public TrackingPhase(final LocationStateMachine stateMachine) {
        super(stateMachine);
    }

    @Override
    public final void onInLocal() {
        logTransition("inLocal");
        // Long.MIN_VALUE means no pending exit; being inside clears both timers.
        setFirstOutTime(Long.MIN_VALUE);
        setFirstNewBuildingTime(Long.MIN_VALUE);
        long now = System.currentTimeMillis();
        tracker.settings.prefs.edit().putLong("last_inside_time", now).apply();
    }

    /**
     * An update follows each transition and each scan that shows no building (ActivityTaskRunner):
     * here it is an out event, which leaves only once the out events last beyond the out timeout. The
     * update that follows the entry is none, as the building has just been seen, nor is the one that
     * follows an in-session scan's transition, as its classification tells in from out.
     */
    @Override
    public final void update() {
        if (nextUpdateIsNoOutEvent) {
            nextUpdateIsNoOutEvent = false;
            return;
        }
        onOutLocal();
    }

    @Override
    public final void onExit() {
        // cancel the scheduled scan
        final String serviceName = LocationState.TRACKING.name();
        final InOutWifiWrapper wifiWrapper = tracker.wifiWrapper;
        ((AlarmManager) wifiWrapper.context.getSystemService("alarm")).cancel(wifiWrapper.buildPendingIntent(Integer.MIN_VALUE, serviceName));

        Logger2.debug();
    }

    @Override
    public final void onOutLocal() {
        logTransition("outLocal");
        final LocationStateMachine stateMachine = tracker;
        final TrackingPrefs settings = stateMachine.settings;
        // Zero means not yet loaded, so the stored value is read from preferences once.
        if (settings.firstOutTime == 0L) {
            settings.firstOutTime = settings.prefs.getLong("tracking_first_out_time", Long.MIN_VALUE);
        }
        // On the first out event this is still MIN_VALUE; now minus MIN_VALUE wraps to a negative
        // long, so the check below returns.
        final long firstOutMs = settings.firstOutTime;
        if (firstOutMs == Long.MIN_VALUE) {
            setFirstOutTime(System.currentTimeMillis());
        }
        // Example: with a 60000 ms timeout, an out event 45 s after the first returns; one at 61 s
        // moves to OUTSIDE.
        if (System.currentTimeMillis() - firstOutMs <= TrackingPhase.outsideTimeoutMs) {
            return;
        }
        // State changes first, then any active session is ended, and both timers are reset last.
        // Outside, no building is current: the next building scanned is an "in" event again.
        stateMachine.handleLocationState(LocationStates.LocationState.OUTSIDE);
        stateMachine.buildingStore.clearCurrentBuilding();
        final BuildingTracker session = stateMachine.building;
        if (session.pendingStart) {
            session.pendingStart = false;
            BuildingTracker.cancelSession(session.appContext, session.session);
            session.endSession(session.appContext, session.lastModel, null);
        }
        Logger2.debug();
        setFirstOutTime(Long.MIN_VALUE);
        setFirstNewBuildingTime(Long.MIN_VALUE);
    }

    @Override
    public final void onInLocalNewBuilding() {
        logTransition("inLocalNewBuilding");
        final LocationStateMachine stateMachine = tracker;
        final TrackingPrefs settings = stateMachine.settings;
        if (settings.firstNewBuildingTime == 0L) {
            settings.firstNewBuildingTime = settings.prefs.getLong("tracking_first_newbuilding_time", Long.MIN_VALUE);
        }
        final long firstNewBuildingTime = settings.firstNewBuildingTime;
        if (firstNewBuildingTime == Long.MIN_VALUE) {
            setFirstNewBuildingTime(System.currentTimeMillis());
        }
        // The same wrap-around as in onOutLocal makes the first new-building event return here.
        if (System.currentTimeMillis() - firstNewBuildingTime <= TrackingPhase.newBuildingTimeoutMs) {
            return;
        }
        stateMachine.onBuildingRefresh();
        final BuildingTracker session = stateMachine.building;
        if (session.pendingStart) {
            session.pendingStart = false;
            BuildingTracker.cancelSession(session.appContext, session.session);
            session.endSession(session.appContext, session.lastModel, null);
        }
        Logger2.debug();
        setFirstOutTime(Long.MIN_VALUE);
        setFirstNewBuildingTime(Long.MIN_VALUE);
    }

    @Override
    public final void onInSession() {
        logTransition("inSession");
        nextUpdateIsNoOutEvent = true;
        tracker.handleLocationState(LocationState.TRACKING);
        scanWifiNetworks();
    }

    @Override
    public final void onForeground() {
        // Moves to foreground tracking only when checkSystemReady passes; otherwise stays in
        // TRACKING.
        if (checkSystemReady()) {
            tracker.handleLocationState(LocationState.TRACKING_FOREGROUND);
        }
    }

    @Override
    public final LocationState getState() {
        return LocationState.TRACKING;
    }

    @Override
    public final void onStop() {
        // Stopping ends any active session and clears both timers.
        super.onStop();
        final BuildingTracker session = tracker.building;
        if (session.pendingStart) {
            session.pendingStart = false;
            BuildingTracker.cancelSession(session.appContext, session.session);
            session.endSession(session.appContext, session.lastModel, null);
        }
        Logger2.debug();
        setFirstOutTime(Long.MIN_VALUE);
        setFirstNewBuildingTime(Long.MIN_VALUE);
    }

    @Override
    public final void onEnter() {
        super.onEnter();
        nextUpdateIsNoOutEvent = true;
        enterBuilding();
        final LocationStateMachine stateMachine = tracker;
        final int pollingIntervalMs = stateMachine.listenerStore.trackingInterval;
        // The first scan delay and the repeat interval are both the polling interval.
        stateMachine.wifiWrapper.scheduleScan(pollingIntervalMs, pollingIntervalMs, LocationStates.LocationState.TRACKING.name());
    }
}
