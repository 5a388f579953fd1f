/*
 * Declares the binding for the gift-card screen: fourteen non-null view references and a bindable
 * GiftVoucherViewModel that a subclass applies through setVm. The inflate and bind overloads
 * without a binding-component argument pass null and delegate to the deprecated variants, which
 * call the ViewDataBinding helpers with R.layout.screen_gift_card. The objects they return are
 * cast to this abstract type, so the views and the view model are reached through these fields and
 * setVm/getVm.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import me.melnedor.base.R;
import me.melnedor.base.fragments.giftCard.GiftVoucherViewModel;

public abstract class ScreenGiftCardBinding extends ViewDataBinding {

    @NonNull
    public final EditText amount;

    @NonNull
    public final EditText balance;

    @NonNull
    public final Button buttonGetBalance;

    @NonNull
    public final Button buttonRedeem;

    @NonNull
    public final EditText code;

    @NonNull
    public final ImageView giftCardImage;

    @NonNull
    public final LinearLayout manualRedeemData;

    @NonNull
    public final TextView manualRedeemRemainingBalance;

    @NonNull
    public final CardView manualRedemptionButton;

    @NonNull
    public final TextView noHistory;

    @NonNull
    public final DecoratedBarcodeView qrCodeView;

    @NonNull
    public final CardView qrRedemptionButton;

    @NonNull
    public final CardView redemptionsHistory;

    @NonNull
    public final RecyclerView redemptionsHistoryRecycler;

    @Bindable
    protected GiftVoucherViewModel mVm;

    /**
     * The views arrive already resolved by the subclass; _localFieldCount reserves slots for
     * observables the subclass tracks, such as the view model's state LiveData.
     */
    public ScreenGiftCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText amount, EditText balance, Button buttonGetBalance, Button buttonRedeem,
            EditText code, ImageView giftCardImage, LinearLayout manualRedeemData,
            TextView manualRedeemRemainingBalance, CardView manualRedemptionButton,
            TextView noHistory, DecoratedBarcodeView qrCodeView, CardView qrRedemptionButton,
            CardView redemptionsHistory, RecyclerView redemptionsHistoryRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.balance = balance;
        this.buttonGetBalance = buttonGetBalance;
        this.buttonRedeem = buttonRedeem;
        this.code = code;
        this.giftCardImage = giftCardImage;
        this.manualRedeemData = manualRedeemData;
        this.manualRedeemRemainingBalance = manualRedeemRemainingBalance;
        this.manualRedemptionButton = manualRedemptionButton;
        this.noHistory = noHistory;
        this.qrCodeView = qrCodeView;
        this.qrRedemptionButton = qrRedemptionButton;
        this.redemptionsHistory = redemptionsHistory;
        this.redemptionsHistoryRecycler = redemptionsHistoryRecycler;
    }

    /**
     * Left abstract so the implementation can store the model and also schedule a rebind whenever
     * it changes.
     */
    public abstract void setVm(@Nullable GiftVoucherViewModel vm);

    @Nullable
    public GiftVoucherViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ScreenGiftCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes a null binding component, so the default component is used.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ScreenGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached.
        return inflate(inflater, null);
    }

    @NonNull
    public static ScreenGiftCardBinding bind(@NonNull View view) {
        // Passes a null binding component to the two-argument bind, which carries the cast.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ScreenGiftCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        // inflateInternal both inflates R.layout.screen_gift_card and binds it; attachToRoot is
        // passed through to the inflation.
        return ViewDataBinding.inflateInternal(inflater, R.layout.screen_gift_card, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ScreenGiftCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.screen_gift_card, null, false, _bindingComponent);
    }

    @Deprecated
    @Nullable
    public static ScreenGiftCardBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The cast trusts that binding this layout yields a ScreenGiftCardBinding.
        return (ScreenGiftCardBinding)bind(_bindingComponent, view, R.layout.screen_gift_card);
    }
}
