/*
 * Runs the pager adapter's static up-press handler when executed.
 */
package me.melnedor.base.fragments.loyalty.Stamps;

public final class PagerUpPressedRunnable implements Runnable {
    @Override
    public final void run() {
        StampLoyaltyCardFragment.ScreenSlidePagerAdapter.handleUpPressed();
    }
}
