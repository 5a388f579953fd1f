/*
 * Shows one gift-card redemption movement as a row, filling a name, a formatted date and an amount
 * from the movement's fields each time the row is bound.
 */
package me.melnedor.base.fragments.giftCard.adapter;

import android.content.Context;

import com.zenrezo.core.domain.poko.campaign.HistoryMovement;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import dagger.hilt.android.AndroidEntryPoint;
import me.melnedor.base.R;
import me.melnedor.base.databinding.CellRedeemHistoryBinding;

/**
 * A row of the gift card's redemption history: where it was redeemed, when, and how much.
 */
@AndroidEntryPoint
public class GiftVoucherHistoryMovementAdapter extends Hilt_GiftVoucherHistoryMovementAdapter<HistoryMovement> {

    private final DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Created from the row's first child on the first bind, then reused by every later bind of the
     * same row.
     */
    private CellRedeemHistoryBinding binding;

    public GiftVoucherHistoryMovementAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cell_redeem_history;
    }

    @Override
    public void bind(HistoryMovement movement) {
        if (binding == null) {
            binding = CellRedeemHistoryBinding.bind(getChildAt(0));
        }
        // The commerce name is shown; the user name is used only when the commerce name is null.
        binding.redeemHistoryName.setText(movement.commerceName != null ? movement.commerceName : movement.userName);
        binding.redeemHistoryDate.setText(movement.date != null ? dateFormat.format(movement.date.getTime()) : "");
        // A missing date or amount leaves that text empty; an amount whose string form is 10 shows
        // as "10 €".
        binding.redeemHistoryAmount.setText(movement.exchangeAmount != null ? movement.exchangeAmount + " \u20ac" : "");
    }
}
