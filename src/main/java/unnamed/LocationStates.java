package unnamed;

import java.util.Date;

/**
 * The tracking state machine's states, and the state object that handles each. NEAR, TRACKING and
 * BREAK have their handlers; no file shows OUTSIDE, AROUND, TRACKING_FOREGROUND or IDLE, so those
 * get a DefaultTrackingState (BaseTrackingTask's defaults, and NEAR on an in event).
 */
public final class LocationStates {

    public enum LocationState {
        OUTSIDE, AROUND, NEAR, TRACKING, TRACKING_FOREGROUND, BREAK, IDLE
    }

    /** The handler of a state; since is the restored state's entry time, null for a new one. */
    public static BaseTrackingTask createState(LocationState state, LocationStateMachine machine, Date since) {
        BaseTrackingTask task;
        switch (state) {
            case NEAR:
                task = new NearStateHandler(machine);
                break;
            case TRACKING:
                task = new TrackingPhase(machine);
                break;
            case BREAK:
                task = new BreakPhase(machine);
                break;
            default:
                task = new DefaultTrackingState(machine, state);
                break;
        }
        task.since = since;
        return task;
    }
}
