/*
 * Base for background tasks that need a Context: execute records the queue that started the task
 * and runs it, and notifyListener later removes the task from that queue.
 */
package unnamed;

import android.content.Context;

public abstract class ContextListenerBase extends BackgroundTask {
    public TaskQueue listener;
    public final Context context;

    @Override // unnamed.BackgroundTask
    public final void execute(TaskQueue listener) {
        this.listener = listener;
        run();
    }

    public final void notifyListener() {
        TaskQueue taskQueue = listener;
        // Before execute has set a queue this does nothing.
        if (taskQueue != null) {
            taskQueue.removeTask(this);
        }
    }

    public ContextListenerBase(Context context) {
        this.context = context;
    }
}
