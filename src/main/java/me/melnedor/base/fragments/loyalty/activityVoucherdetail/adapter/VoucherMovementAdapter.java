/*
 * SmartAdapter uses this as the row view for Movement items. It inflates cell_voucher_movement,
 * binds to that layout's first child on the first bind and refills the three text fields on every
 * bind. No click listeners are set, so rows report no actions.
 */
package me.melnedor.base.fragments.loyalty.activityVoucherdetail.adapter;

import android.content.Context;

import com.zenrezo.core.domain.poko.campaign.Movement;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import io.nlopez.smartadapters.views.BindableLinearLayout;
import me.melnedor.base.R;
import me.melnedor.base.databinding.CellVoucherMovementBinding;

/**
 * A row of a voucher's balance movements: where and when it was spent, and how much.
 */
public class VoucherMovementAdapter extends BindableLinearLayout<Movement> {

    /**
     * Zero-padded day-month-year in the device's default time zone.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
    private CellVoucherMovementBinding binding;

    public VoucherMovementAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cell_voucher_movement;
    }

    @Override
    public void bind(Movement movement) {
        if (binding == null) {
            binding = CellVoucherMovementBinding.bind(getChildAt(0));
        }
        binding.movementCommerce.setText(movement.commerceName);
        // A null date or amount gives empty text. Each field is set on every bind, so a recycled
        // row never shows the previous movement's values.
        binding.movementDate.setText(movement.date != null ? dateFormat.format(movement.date.getTime()) : "");
        binding.movementAmount.setText(movement.amount != null ? movement.amount + " \u20ac" : "");
    }
}
