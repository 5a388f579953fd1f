/*
 * Runnable that only calls InboxFragment's static runTask.
 */
package me.melnedor.base.fragments.inbox;

public final class InboxFragmentRunner implements Runnable {
    @Override
    public final void run() {
        InboxFragment.runTask();
    }
}
