/*
 * Break-state handler of the location state machine. An in-local event reloads the saved building,
 * a new-building event refreshes the building, and an in-session event moves the machine to
 * TRACKING.
 */
package unnamed;

import unnamed.LocationStates.LocationState;

public final class BreakPhase extends BaseTrackingTask {
	public BreakPhase(final LocationStateMachine stateMachine) {
		super(stateMachine);
	}

	@Override
	public final void onInLocal() {
		logTransition("inLocal");
		tracker.loadSavedBuilding();
	}

	@Override
	public final void onInLocalNewBuilding() {
		logTransition("inLocalNewBuilding");
		tracker.onBuildingRefresh();
	}

	@Override
	public final void onInSession() {
		logTransition("inSession");
		tracker.handleLocationState(LocationState.TRACKING);
	}

	@Override
	public final LocationState getState() {
		return LocationState.BREAK;
	}
}
