/*
 * SmartAdapter creates one of these views per row and calls bind with each Voucher it shows. The
 * view inflates cell_voucher_view, binds to its first child on the first bind and reports taps
 * through notifyItemAction with the ids below. A null amount or expiry shows as empty text, and a
 * null code shows no QR.
 */
package me.melnedor.base.fragments.loyalty.activityVoucherdetail.adapter;

import android.content.Context;

import com.zenrezo.core.domain.poko.campaign.Voucher;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import io.nlopez.smartadapters.views.BindableLinearLayout;
import me.melnedor.base.R;
import me.melnedor.base.common.ImageUtils;
import me.melnedor.base.databinding.CellVoucherViewBinding;

/**
 * A voucher of an activity: its gift's name, value, code as text and QR, and expiry. Tapping the
 * QR reports QR_CLICK, tapping "see balance" BALANCE_CLICK.
 */
public class GiftVoucherAdapter extends BindableLinearLayout<Voucher> {

    /**
     * Action ids that the fragment's listener switches on, so the two values must stay distinct.
     */
    public static final int QR_CLICK = 1;
    public static final int BALANCE_CLICK = 2;

    /**
     * Zero-padded day-month-year, formatted in the device's default time zone.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
    private CellVoucherViewBinding binding;

    public GiftVoucherAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cell_voucher_view;
    }

    @Override
    public void bind(Voucher voucher) {
        // The binding and the click listeners are created once per view, and later binds of a
        // recycled row reuse them.
        if (binding == null) {
            binding = CellVoucherViewBinding.bind(getChildAt(0));
            binding.voucherImageQr.setOnClickListener(v -> notifyItemAction(QR_CLICK));
            binding.seeBalance.setOnClickListener(v -> notifyItemAction(BALANCE_CLICK));
        }
        binding.giftVoucherTitle.setText(voucher.giftVoucherName);
        // An amount of 20 shows as "20 €"; a null amount leaves the field empty.
        binding.voucherValue.setText(voucher.amount != null ? voucher.amount + " \u20ac" : "");
        binding.voucherCode.setText(voucher.code);
        binding.voucherExpiration.setText(voucher.validUntil != null ? dateFormat.format(voucher.validUntil.getTime()) : "");
        // The QR is rebuilt on every bind, and a null code clears the image, so a recycled row
        // never keeps the previous voucher's QR.
        binding.voucherImageQr.setImageBitmap(voucher.code != null ? ImageUtils.generateQRFromString(voucher.code, getContext()) : null);
    }
}
