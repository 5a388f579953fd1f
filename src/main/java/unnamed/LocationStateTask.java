/*
 * Base for background tasks that act on the shared location state machine.
 */
package unnamed;

public abstract class LocationStateTask extends BackgroundTask {
    public final LocationStateMachine stateMachine;

    public LocationStateTask(LocationStateMachine locationStateMachine) {
        this.stateMachine = locationStateMachine;
    }
}
