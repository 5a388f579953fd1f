/*
 * Handles the NEAR state of LocationStateMachine by debouncing location signals with two persisted
 * timestamps in TrackingPrefs. It moves to TRACKING once in signals have run longer than
 * nearTimeout and to idle once out signals have run longer than nearMaxInterval. Each in signal
 * resets the out timestamp and each out signal resets the in timestamp, so only an unbroken run of
 * one kind counts. Entering schedules scans tagged NEAR, and leaving cancels that alarm and resets
 * both timestamps.
 */
package unnamed;

import android.app.AlarmManager;
import android.content.Context;

import androidx.annotation.NonNull;

import com.pelretia.salida.InOutWifiWrapper;

public final class NearStateHandler extends BaseTrackingTask {

    public NearStateHandler(final @NonNull LocationStateMachine tracker) {
        super(tracker);

        final LocationStateMachine.StateCounters c = tracker.listenerStore;

        // The thresholds are copied into final fields here, so later changes to the counters do
        // not affect this handler.
        this.inThresholdMillis = c.nearTimeout;
        this.outThresholdMillis = c.nearMaxInterval;
    }

    @Override
    public final void onInLocal() {
        logTransition("inLocal");

        // Long.MIN_VALUE marks the out run as not started, so an in signal breaks any pending out
        // run.
        tracker.settings.setNearFirstOutTime(Long.MIN_VALUE);

        boolean changeToTracking = false;

        final TrackingPrefs settings = tracker.settings;

        // The first "in" time is loaded lazily from the preferences.
        if (settings.nearFirstInTime == 0L) {
            settings.nearFirstInTime = settings.prefs.getLong("near_first_in_time", Long.MIN_VALUE);
        }

        long timeInMillis = settings.nearFirstInTime;

        // First in signal of a run: records now and waits for later signals before changing state.
        if (timeInMillis == Long.MIN_VALUE) {
            final long now = System.currentTimeMillis();
            tracker.settings.setNearFirstInTime(now);
        } else {
            final long now = System.currentTimeMillis();

            final long elapsed = now - timeInMillis;

            // The comparison is strict: with a nearTimeout of 60000 and a run started at t=0, an
            // in signal at t=45000 stays NEAR and one at t=61000 moves to TRACKING.
            if (elapsed > inThresholdMillis) {
                changeToTracking = true;
            }
        }

        if (changeToTracking) {
            tracker.handleLocationState(LocationStates.LocationState.TRACKING);
        }
    }

    /** A scan that shows no building (ActivityTaskRunner) is an out event here, as in TRACKING. */
    @Override
    public final void update() {
        onOutLocal();
    }

    @Override
    public final void onOutLocal() {
        logTransition("outLocal");

        // Breaks any in run, so reaching TRACKING needs a fresh uninterrupted run of in signals.
        tracker.settings.setNearFirstInTime(Long.MIN_VALUE);

        boolean changeToIdle = false;

        final TrackingPrefs settings = tracker.settings;

        // The first "out" time is loaded lazily from the preferences.
        if (settings.nearFirstOutTime == 0L) {
            settings.nearFirstOutTime = settings.prefs.getLong("near_first_out_time", Long.MIN_VALUE);
        }

        long timeInMillis = settings.nearFirstOutTime;

        if (timeInMillis == Long.MIN_VALUE) {
            final long now = System.currentTimeMillis();
            tracker.settings.setNearFirstOutTime(now);
        } else {
            final long now = System.currentTimeMillis();

            final long elapsed = now - timeInMillis;

            // With a nearMaxInterval of 30000 and an out run started at t=0, an out signal at
            // t=31000 goes to idle, while one at t=30000 does not.
            if (elapsed > outThresholdMillis) {
                changeToIdle = true;
            }
        }

        if (changeToIdle) {
            tracker.goToIdle();
        }
    }

    @Override
    public final void onExit() {
        final String exitState = LocationStates.LocationState.NEAR.name();
        // The cancel matches only a PendingIntent equal to the scheduled one, so this request code
        // and the NEAR state name must agree with those used when the scan was scheduled.
        final InOutWifiWrapper wrapper = tracker.wifiWrapper;
        ((AlarmManager) wrapper.context.getSystemService(Context.ALARM_SERVICE))
                .cancel(wrapper.buildPendingIntent(Integer.MIN_VALUE, exitState));

        Logger2.debug();

        final TrackingPrefs settings = tracker.settings;
        // Both runs reset on exit, so a later entry into NEAR starts counting from scratch.
        settings.setNearFirstInTime(Long.MIN_VALUE);
        settings.setNearFirstOutTime(Long.MIN_VALUE);
    }

    @Override
    public final void onInLocalNewBuilding() {
        logTransition("inLocalNewBuilding");

        // A different building counts as an out signal: it resets the in run and advances toward
        // idle.
        this.onOutLocal();
    }

    @Override
    public final void onInSession() {
        logTransition("inSession");

        // An active session skips the in timeout and moves to TRACKING at once.
        tracker.handleLocationState(LocationStates.LocationState.TRACKING);
    }

    @Override
    public final LocationStates.LocationState getState() {
        return LocationStates.LocationState.NEAR;
    }

    @Override
    public final void onEnter() {
        // Base entry steps run before scheduling.
        super.onEnter();

        // On entering, schedules the next scan with the interval from the counters and tags it with
        // this state's name.
        final int interval = tracker.listenerStore.nearInterval;
        final String sourceState = LocationStates.LocationState.NEAR.name();
        tracker.wifiWrapper.scheduleScan(0, interval, sourceState);
    }

    public final int inThresholdMillis;
    public final int outThresholdMillis;
}
