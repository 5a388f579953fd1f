package unnamed;

import androidx.annotation.NonNull;

/**
 * Runs a task and then removes it from its queue, even if it failed.
 */
public final class TaskRunnable implements Runnable {

    public TaskRunnable(final @NonNull BackgroundTask task, final @NonNull TaskQueue callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void run() {
        final BackgroundTask task = this.task;

        final TaskQueue callback = this.callback;

        // Failures are logged and swallowed, so the running thread never sees them. The finally
        // block removes the task from the queue whether it failed or not.
        try {
            task.run();
        } catch (Throwable t) {
            Logger2.log(AlarmErrorMessage.TASK_FAILED);
        } finally {
            callback.removeTask(task);
        }
    }

    public final BackgroundTask task;
    public final TaskQueue callback;
}
