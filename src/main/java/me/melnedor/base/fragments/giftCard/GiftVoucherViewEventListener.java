/*
 * Passes view events from history movement rows to the gift voucher fragment's static handler,
 * forwarding the action id, item, position and view unchanged.
 */
package me.melnedor.base.fragments.giftCard;

import android.view.View;

import com.zenrezo.core.domain.poko.campaign.HistoryMovement;

import io.nlopez.smartadapters.utils.ViewEventListener;

public final class GiftVoucherViewEventListener implements ViewEventListener<HistoryMovement> {
    @Override
    public final void onViewEvent(int actionId, HistoryMovement historyMovement, int position, View view) {
        GiftVoucherFragment.handleViewEvent(actionId, historyMovement, position, view);
    }
}
