/*
 * Shows a proposal's coupon text, sends a typed PIN to the core wrapper and shows the server's
 * answer. onCreateView registers the dialog in the static shown field and asks for the app
 * configuration, whose answer shows or hides the QR section. A PIN send disables the button; the
 * static callbacks then write the result and post a delayed task on the main thread. The posted
 * tasks act on whatever dialog shown holds when they run, and do nothing once it has been
 * destroyed.
 */
package me.melnedor.base.dialogs;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.appconfig.AppConfiguration;
import com.zenrezo.core.domain.poko.catalog.Proposal;
import com.zenrezo.core.domain.poko.proposal.Coupon;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import kotlin.Unit;
import me.melnedor.base.R;
import me.melnedor.base.databinding.CouponDialogBinding;

/**
 * Exchanges a proposal's coupon with the PIN that the shop gives: the server's answer shows in the
 * dialog. An exchanged coupon closes the dialog a moment later and tells the listener; a failure's
 * message is cleared a moment later, for another try.
 */
@AndroidEntryPoint
public class CouponDialog extends Hilt_CouponDialog {
    /**
     * Milliseconds, as postDelayed expects: answers stay visible two seconds.
     */
    private static final long POSTED_TASK_DELAY = 2000;
    /**
     * Bound to the main looper, so posted tasks may touch views.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    // The dialog on screen, which the posted tasks act on
    private static CouponDialog shown;

    @Inject
    CoreWrapper coreWrapper;

    private Proposal proposal;
    private OnExchangeCouponListener listener;
    private CouponDialogBinding binding;

    public interface OnExchangeCouponListener {
        void onExchangeCoupon();
    }

    public static CouponDialog newInstance(Proposal proposal) {
        CouponDialog dialog = new CouponDialog();
        Bundle args = new Bundle();
        args.putParcelable("proposal", proposal);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(OnExchangeCouponListener listener) {
        this.listener = listener;
    }

    /**
     * Order matters: the binding exists before shown points here, so a posted task never meets a
     * null binding for this dialog.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CouponDialogBinding.inflate(inflater, container, false);
        shown = this;
        proposal = requireArguments().getParcelable("proposal");
        binding.couponDialogTextView.setText(proposal.couponText);
        binding.couponDialogSend.setOnClickListener(v -> sendPin());
        // Asked on every view creation, so the QR section follows the current configuration.
        coreWrapper.getAppConfiguration(new TwoWayDispatcher(0, this));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears shown only if it is still this dialog, so a newer dialog's registration survives
        // an older one's teardown.
        if (shown == this)
            shown = null;
    }

    private void sendPin() {
        int pin;
        try {
            // Empty input, letters such as "12a" or a number beyond int range such as
            // "99999999999" throw, and the button stays enabled for another try; a sign is
            // accepted, so "-5" parses to -5.
            pin = Integer.parseInt(binding.couponDialogText.getText().toString().trim());
        } catch (NumberFormatException e) {
            binding.couponDialogResult.setText(R.string.coupon_dialog_invalid_pin);
            return;
        }
        // Disabled before sending so the PIN can't be sent twice; only clearPostedTask enables it
        // again, and after OK it stays disabled until the dialog closes.
        binding.couponDialogSend.setEnabled(false);
        coreWrapper.redeemCoupon(pin, proposal.proposalId, new ThreeWayDispatcher(0, this), new FourWayDispatcher(0, this));
    }

    /**
     * Returns Kotlin's Unit so it fits a callback expecting a Unit result.
     */
    public static Unit onCouponReceived(CouponDialog dialog, Coupon coupon) {
        dialog.binding.couponDialogResult.setText(statusText(coupon.status));
        // Only OK closes the dialog; every other status, ALREADY_EXCHANGED included, just clears
        // the message.
        if (coupon.status == Coupon.CouponExchangeStatus.OK)
            handler.postDelayed(new CouponDialogRunTask(), POSTED_TASK_DELAY);
        else
            handler.postDelayed(new CouponDialogClearTask(), POSTED_TASK_DELAY);
        return Unit.INSTANCE;
    }

    public static Unit onError(CouponDialog dialog, Throwable throwable) {
        // Any failure shows the same client error text, then clears it like a refusal.
        dialog.binding.couponDialogResult.setText(R.string.client_error);
        handler.postDelayed(new CouponDialogClearTask(), POSTED_TASK_DELAY);
        return Unit.INSTANCE;
    }

    // The coupon can also be exchanged by the shop's QR code when the centre offers it
    public static Unit onAppConfigurationLoaded(CouponDialog dialog, AppConfiguration configuration) {
        // A missing QR module counts as disabled: the section is hidden.
        boolean qr = configuration.modules.qrCouponExchange != null && configuration.modules.qrCouponExchange.enabled;
        dialog.binding.qrContainer.setVisibility(qr ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }

    // After an exchange: the dialog closes and its listener learns of it
    public static void runPostedTask() {
        CouponDialog dialog = shown;
        if (dialog == null)
            return;
        // dismissAllowingStateLoss is needed because the task runs two seconds later, possibly
        // after the host saved its state, where a plain dismiss would throw.
        dialog.dismissAllowingStateLoss();
        // The listener runs after dismissal and only if one was set.
        if (dialog.listener != null)
            dialog.listener.onExchangeCoupon();
    }

    // After a refusal: the message goes and the PIN can be sent again
    public static void clearPostedTask() {
        CouponDialog dialog = shown;
        if (dialog == null)
            return;
        // The empty text hides the previous answer before the next try.
        dialog.binding.couponDialogResult.setText("");
        dialog.binding.couponDialogSend.setEnabled(true);
    }

    private static int statusText(Coupon.CouponExchangeStatus status) {
        switch (status) {
            case OK: return R.string.coupon_dialog_ok;
            case ALREADY_EXCHANGED: return R.string.coupon_dialog_already_exchanged;
            case EXPIRED: return R.string.coupon_dialog_expired;
            case INVALID_PIN: return R.string.coupon_dialog_invalid_pin;
            case SCHEDULED: return R.string.coupon_dialog_scheduled;
            // EXHAUSTED reuses the proposal screen's all-redeemed text.
            case EXHAUSTED: return R.string.view_proposal_coupons_all_redeemed;
            // Any status not listed falls back to a generic error text.
            default: return R.string.unexpected_error;
        }
    }
}
