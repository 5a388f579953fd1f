/*
 * Provides one click listener for two screens. The type chosen at construction sends a click
 * either to the inbox adapter's call button handler or to the map coupon activity's update
 * handler, with target cast to match.
 */
package me.melnedor.base.fragments.inbox;

import android.view.View;

import me.melnedor.base.mapcoupon.MapCouponActivity;

public final class InboxClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public InboxClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        // type 0 forwards to the inbox adapter, any other type to the map coupon screen
        switch (type) {
            case 0:
                InboxAdapter.onCallButtonClick((InboxAdapter) target, view);
                return;
            default:
                // Any nonzero type casts target to MapCouponActivity, so a target of another class
                // throws ClassCastException when clicked.
                MapCouponActivity.handleUpdateClick((MapCouponActivity) target, view);
                return;
        }
    }
}
