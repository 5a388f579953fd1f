/*
 * A Runnable whose run only calls TicketsPacvFragment.doNothing.
 */
package me.melnedor.base.fragments.tickets;

public final class TicketsPacvRunner implements Runnable {
    @Override
    public final void run() {
        TicketsPacvFragment.doNothing();
    }
}
