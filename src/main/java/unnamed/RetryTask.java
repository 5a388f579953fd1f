/*
 * When run, asks the state machine's current state to retry.
 */
package unnamed;

public final class RetryTask extends LocationStateTask {
    public RetryTask(LocationStateMachine machine) {
        super(machine);
    }

    @Override
    public final void run() {
        stateMachine.currentState.retry();
    }
}
