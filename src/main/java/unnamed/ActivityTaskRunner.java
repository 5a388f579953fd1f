/*
 * Task that, on run, asks the state machine's current state to update.
 */
package unnamed;

public final class ActivityTaskRunner extends LocationStateTask {

    public ActivityTaskRunner(LocationStateMachine stateMachine) {

        super(stateMachine);
    }

    @Override
    public final void run() {

        stateMachine.currentState.update();
    }

}
