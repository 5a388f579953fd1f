/*
 * Runnable that holds a fragment and a type code, both fixed at construction. When run, it casts
 * the fragment to the class that the type selects and calls that class's static action. The caller
 * must pass a fragment whose class matches the type, or the cast throws ClassCastException at run
 * time.
 */
package me.melnedor.base.fragments.action;

import me.melnedor.base.fragments.BaseFragment;
import me.melnedor.base.fragments.tickets.TicketsPacvFragment;

public final class FragmentRunnable implements Runnable {
    // 0 runs the UrlFragment action, any other value the TicketsPacvFragment one
    public final int type;
    public final BaseFragment fragment;

    public FragmentRunnable(BaseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                UrlFragment.invokeOpenWebAgain((UrlFragment) this.fragment);
                return;
            default:
                // Every nonzero type lands here, so both 1 and -5 expect a TicketsPacvFragment.
                TicketsPacvFragment.launchPreview((TicketsPacvFragment) this.fragment);
                return;
        }
    }
}
