package unnamed;

/**
 * A tracking state whose handling no file shows (OUTSIDE, AROUND, TRACKING_FOREGROUND, IDLE): it
 * does BaseTrackingTask's defaults and answers its own state. In the states without a building
 * (all but TRACKING_FOREGROUND), a scan inside a building loads it and moves to NEAR, as BREAK does.
 */
public final class DefaultTrackingState extends BaseTrackingTask {
    public final LocationStates.LocationState state;

    public DefaultTrackingState(LocationStateMachine tracker, LocationStates.LocationState state) {
        super(tracker);
        this.state = state;
    }

    @Override
    public final void onInLocal() {
        logTransition("inLocal");
        if (state != LocationStates.LocationState.TRACKING_FOREGROUND) {
            tracker.loadSavedBuilding();
        }
    }

    @Override
    public final LocationStates.LocationState getState() {
        return state;
    }
}
