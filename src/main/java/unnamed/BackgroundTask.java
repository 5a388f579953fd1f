package unnamed;

/**
 * Unit of work for a TaskQueue; the base execute starts a new thread on every call.
 */
public abstract class BackgroundTask {

    /**
     * Work done by the task.
     */
    public abstract void run();

    /**
     * Starts the task on a new thread on behalf of the given queue.
     */
    public void execute(TaskQueue parent) {

        new Thread(new TaskRunnable(this, parent)).start();
    }

}
