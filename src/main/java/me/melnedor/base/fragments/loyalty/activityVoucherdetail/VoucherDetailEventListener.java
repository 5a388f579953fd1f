/*
 * Forwards each adapter view event to the voucher detail fragment's static handler, casting the
 * item to Movement, so the adapter's items must be Movements.
 */
package me.melnedor.base.fragments.loyalty.activityVoucherdetail;

import android.view.View;

import com.zenrezo.core.domain.poko.campaign.Movement;

import io.nlopez.smartadapters.utils.ViewEventListener;

public final class VoucherDetailEventListener implements ViewEventListener {
    @Override
    public final void onViewEvent(final int actionId, final Object item, final int position, final View view) {
        ActivityVoucherDetailFragment.handleViewEvent(actionId, (Movement) item, position, view);
    }
}
