package unnamed;

/**
 * A tracking state whose handling no file shows (OUTSIDE, AROUND, TRACKING_FOREGROUND, IDLE): it
 * only does BaseTrackingTask's defaults and answers its own state.
 */
public final class DefaultTrackingState extends BaseTrackingTask {
    public final LocationStates.LocationState state;

    public DefaultTrackingState(LocationStateMachine tracker, LocationStates.LocationState state) {
        super(tracker);
        this.state = state;
    }

    @Override
    public final LocationStates.LocationState getState() {
        return state;
    }
}
