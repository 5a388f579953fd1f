package unnamed;

import com.pelretia.salida.SessionTracker;

/**
 * Moves the state machine to OUTSIDE, then stops and drops the shared SessionTracker.
 */
public final class StopTrackingTask extends LocationTask {
    public StopTrackingTask(final LocationStateMachine session) {
        super(session);
    }

    @Override
    public final void run() {
        LocationStateMachine session = this.session;
        LocationState.Type outside = LocationState.Type.OUTSIDE;
        Logger2.log("SLD", outside.name());
        session.updateLocationState(LocationState.create(outside, session, null));
        SessionTracker stracker = SessionTracker.instance;
        if (stracker != null) {
            // Updates are removed and released only if tracking was started; the singleton and its
            // fields are cleared in both cases.
            if (stracker.started) {
                stracker.started = false;
                SessionTracker.removeUpdates(stracker.client, stracker.callback);
                stracker.release(stracker.client, stracker.listener, null);
            }
            Logger2.debug();
            SessionTracker tracker = SessionTracker.instance;
            tracker.listener = null;
            tracker.client = null;
            tracker.started = false;
            SessionTracker.instance = null;
        }
        Logger2.debug();
    }
}
