package unnamed;

/**
 * Task queued when a scan's result arrives within the quiet hours: it moves the state machine to
 * its idle state.
 */
public final class IdleState extends LocationStateTask {
    public IdleState(LocationStateMachine stateMachine) {
        super(stateMachine);
    }

    @Override
    public final void run() {
        stateMachine.goToIdle();
    }
}
