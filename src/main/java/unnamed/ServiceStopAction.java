/*
 * State task whose only job is to stop the tracker's tracking service when its state is exited.
 */
package unnamed;

public final class ServiceStopAction extends LocationStateTask {
	public ServiceStopAction(final LocationStateMachine stateMachine) {
		super(stateMachine);
	}

	@Override
	public final void onExit() {
		tracker.trackingService.stop();
	}
}
