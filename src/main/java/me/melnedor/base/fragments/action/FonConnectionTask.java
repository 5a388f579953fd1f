/*
 * Runnable that forwards each run to FonConnectionFragment.runConnectionTask and keeps no state of
 * its own.
 */
package me.melnedor.base.fragments.action;

public final class FonConnectionTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        FonConnectionFragment.runConnectionTask();
    }
}
