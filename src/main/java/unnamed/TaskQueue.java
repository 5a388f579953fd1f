/*
 * Serial queue of BackgroundTasks in which the head of the Vector is the task in progress: run()
 * starts the head without removing it, and the head stays in place until removeTask is called for
 * it, which then starts the next task. The list is accessed under lock, while running and
 * shutdownRequested are plain fields. Once shutdownRequested is set and a removal finds nothing
 * left to run, the queue calls onDrained, nulls its list and notifies a one-shot
 * QueueCloseListener; a later enqueue creates a new list.
 */
package unnamed;

import java.util.Vector;

public abstract class TaskQueue {

    public final Object lock = new Object();
    public Vector tasks = new Vector();
    /**
     * True while a head task has been started and not yet removed; this field is not guarded by
     * lock.
     */
    public boolean running;

    public boolean shutdownRequested;
    public QueueCloseListener listener;

    public abstract void onDrained();

    /**
     * The name is not stored.
     */
    public TaskQueue(String name) {
    }

    public final void enqueue(final BackgroundTask task, final boolean immediate) {

        synchronized (lock) {

            if (tasks == null) tasks = new Vector();
            tasks.add(task);
        }

        size();
        Logger2.verbose();
        // With immediate false the task is only queued; it starts when advance() or a removal next
        // runs the queue.
        if (immediate) advance();
    }

    public final boolean run() {

        BackgroundTask newTask = null;

        synchronized (lock) {

            if (tasks != null && tasks.size() > 0) {
                // This only peeks, so calling run() twice before the head is removed would start
                // the same task again.
                newTask =  (BackgroundTask) tasks.get(0);
            }
        }

        if (newTask != null) {

            running = true;

            size();
            Logger2.verbose();

            // execute chooses the thread: the base class starts a new one, while overrides may run
            // inline.
            newTask.execute(this);

            return true;
        }

        // A null list means the queue was closed after draining.
        if (isTasksNull()) {

            Logger2.logAlert();
            return false;
        }

        size();
        Logger2.verbose();

        return false;
    }

    public void advance() {

        if (isTasksNull()) {

            Logger2.logAlert();
            return;
        }

        // The head is started only when the queue is idle; while a task runs, new tasks wait for
        // its removal.
        if (!running) {

            run();

        } else {

            // Too many pending tasks: drop the running head and go on with the next one
            if (size() > 20) {

                size();

                Logger2.logAlert();

                synchronized (lock) {
                    if (tasks != null) {
                        tasks.remove(0);
                    }
                }

                // For example, with 21 tasks and one running, the head is removed without its
                // removeTask, running is reset and the new head starts; a later removeTask for the
                // dropped task finds it missing and starts nothing.
                running = false;
                run();
            }
        }
    }

    public final void removeTask(BackgroundTask task) {

        task.getClass();
        // size() returns -1 for a closed queue, so a placeholder string is logged instead.
        Object data = (isTasksNull()) ? "[null list]" : size();
        data.toString();

        Logger2.verbose();

        boolean removed = false;
        boolean dropped = false;

        synchronized (lock) {
            if (tasks != null) {

                dropped = !tasks.remove(task);
                removed = true;
            }
        }

        if (removed) {

            data = (isTasksNull()) ? "[null list]" : size();
            data.toString();

            Logger2.verbose();
        }

        // The -1 that size() returns for a null list also resets running.
        if (size() <= 0) running = false;

        // Starts the next task unless this one was already dropped; false means nothing is left to run.
        boolean queueEmpty = !dropped && !run();

        // Shutdown finishes only when no task is left; a pending shutdown waits for a later
        // removal while tasks remain.
        if (queueEmpty && shutdownRequested) {

            onDrained();

            tasks = null;
            shutdownRequested = false;

            if (listener != null) listener.onClosed();
            // The listener is cleared so that it fires only once per shutdown.
            listener = null;
        }
    }

    public final int size() {

        synchronized (lock) {

            if (tasks != null) {
                return tasks.size();
            }

            // -1 distinguishes a closed queue from an empty one, whose size is 0.
            return -1;
        }
    }

    public final boolean isTasksNull() {

        synchronized (lock) {
            return tasks == null;
        }
    }

    public interface QueueCloseListener {
        void onClosed();
    }

}
