/*
 * Stops tracking by logging OUTSIDE and moving the state machine to that state with a null third
 * argument. If a SessionTracker exists, it removes its updates when it was started, then clears
 * its callback, client and flag before dropping the static instance.
 */
package unnamed;

import com.pelretia.salida.SessionTracker;

public final class StopTrackingTask extends LocationStateTask {
    public StopTrackingTask(final LocationStateMachine session) {
        super(session);
    }

    @Override
    public final void run() {
        LocationStateMachine session = this.stateMachine;
        LocationStates.LocationState outside = LocationStates.LocationState.OUTSIDE;
        Logger2.logError("SLD", outside.name());
        session.updateLocationState(LocationStates.createState(outside, session, null));
        SessionTracker stracker = SessionTracker.instance;
        if (stracker != null) {
            if (stracker.started) {
                stracker.started = false;
                // The tracker's one listener: removing its updates releases it.
                SessionTracker.removeUpdates(stracker.client, stracker.callback);
            }
            Logger2.debug();
            // Reads the same static instance checked above, since nothing in this method reassigns
            // it in between, and empties it before the singleton is cleared.
            SessionTracker tracker = SessionTracker.instance;
            tracker.callback = null;
            tracker.client = null;
            tracker.started = false;
            SessionTracker.instance = null;
        }
        Logger2.debug();
    }
}
