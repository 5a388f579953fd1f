/*
 * TaskQueue that carries a LocationStateMachine. When the queue drains, it drops the state machine
 * and clears the static instance, so a later caller must create a new holder.
 */
package unnamed;

public final class SessionHolder extends TaskQueue {

    public LocationStateMachine stateMachine;
    public static SessionHolder instance;

    public SessionHolder(final String name) {
        super(name);
    }

    @Override
    public final void onDrained() {
        stateMachine = null;
        instance = null;
    }

}
