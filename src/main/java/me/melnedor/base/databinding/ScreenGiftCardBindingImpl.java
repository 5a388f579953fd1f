/*
 * Connects the gift-card layout to a GiftVoucherViewModel. Its state LiveData picks which panels
 * are visible, and three cards forward clicks to view-model methods. Changes are recorded as bits
 * in mDirtyFlags: 0x1 for a new state value, 0x2 for a new view model, 0x4 for a full
 * invalidation. executeBindings takes and clears those bits under the object's lock, registers the
 * current state LiveData in local field slot 0, and recomputes every visibility from the state
 * value. Click callbacks carry source IDs 1 to 3, and _internalCallbackOnClick routes each to the
 * view model current at click time.
 */
package me.melnedor.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import me.melnedor.base.R;
import me.melnedor.base.fragments.giftCard.GiftVoucherViewModel;
import me.melnedor.base.generated.callback.OnClickListener;
import me.melnedor.base.views.bindings.ViewKt;

public class ScreenGiftCardBindingImpl extends ScreenGiftCardBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no nested bound layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view's resource ID to its slot in the bindings array; for example, R.id.amount
     * goes to slot 14, which the constructor casts to EditText for the amount field.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.giftCardImage, 11);
        sViewsWithIds.put(R.id.manualRedeemRemainingBalance, 12);
        sViewsWithIds.put(R.id.balance, 13);
        sViewsWithIds.put(R.id.amount, 14);
        sViewsWithIds.put(R.id.buttonRedeem, 15);
        sViewsWithIds.put(R.id.qr_code_view, 16);
        sViewsWithIds.put(R.id.redemptionsHistoryRecycler, 17);
        sViewsWithIds.put(R.id.noHistory, 18);
    }

    /**
     * The numbered FrameLayouts are views with no public field; their visibility is driven
     * directly from the state in executeBindings.
     */
    @NonNull
    private final FrameLayout mboundView0;

    @NonNull
    private final FrameLayout mboundView1;

    @NonNull
    private final FrameLayout mboundView10;

    @NonNull
    private final FrameLayout mboundView5;

    @NonNull
    private final FrameLayout mboundView9;

    /**
     * Each callback is bound to a fixed source ID: mCallback6 sends 1, mCallback7 sends 2, and
     * mCallback8 sends 3.
     */
    @Nullable
    private final View.OnClickListener mCallback8;

    @Nullable
    private final View.OnClickListener mCallback6;

    @Nullable
    private final View.OnClickListener mCallback7;

    public ScreenGiftCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 19-entry array, slots 0 to 18. Slots 11 to 18 come from
        // sViewsWithIds, and the constructor reads the rest by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ScreenGiftCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, slot 0, which holds the state LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (EditText) bindings[14]
            , (EditText) bindings[13]
            , (Button) bindings[7]
            , (Button) bindings[15]
            , (EditText) bindings[6]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[12]
            , (CardView) bindings[2]
            , (TextView) bindings[18]
            , (DecoratedBarcodeView) bindings[16]
            , (CardView) bindings[3]
            , (CardView) bindings[4]
            , (RecyclerView) bindings[17]
            );
        // Tags are cleared on each view read by position after mapping is complete; views located
        // by ID alone, such as amount, keep theirs.
        this.buttonGetBalance.setTag(null);
        this.code.setTag(null);
        this.manualRedeemData.setTag(null);
        this.manualRedemptionButton.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.qrRedemptionButton.setTag(null);
        this.redemptionsHistory.setTag(null);
        // Stores this binding on the root view so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        // listeners
        this.mCallback8 = new OnClickListener(this, 3);
        this.mCallback6 = new OnClickListener(this, 1);
        this.mCallback7 = new OnClickListener(this, 2);
        // Requests the first binding pass with only bit 0x4 set, which replaces the field's
        // all-ones initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by 0x4, which
                // executeBindings treats as a full refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setVm reports through notifyPropertyChanged is accepted; other ids
        // return false and leave the binding unchanged.
        if (2 == variableId) {
            setVm((GiftVoucherViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable GiftVoucherViewModel Vm) {
        // The field is written before the bit is set, so the rebind this requests reads the new
        // model and re-registers its state LiveData.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, the view model's state LiveData; a change in
                // any other slot is reported as unhandled.
                return onChangeVmState((LiveData<GiftVoucherViewModel.State>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmState(LiveData<GiftVoucherViewModel.State> VmState, int fieldId) {
        // Sets bit 0x1 only for field id 0; other ids return false without marking anything dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step, so a change that arrives during this
        // pass sets new bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmStateCODEOK = false;
        boolean vmStateMAIN = false;
        boolean vmStateCHECKCODE = false;
        boolean vmStateREDEEMHISTORY = false;
        boolean vvm = false;
        LiveData<GiftVoucherViewModel.State> vmState = null;
        GiftVoucherViewModel.State vmStateGetValue = null;
        GiftVoucherViewModel vm = mVm;
        boolean vmStateCAPTURING = false;

        // Any of the bits 0x1, 0x2 or 0x4 triggers a full recompute, so a new model, a new state
        // value and an invalidation all take the same path.
        if ((dirtyFlags & 0x7L) != 0) {

            if (vm != null) {
                // read vm.state
                vmState = vm.getState();
            }
            // Called even when vmState is null, so a null view model, or one with no state, leaves
            // slot 0 with nothing registered.
            updateLiveDataRegistration(0, vmState);

            if (vmState != null) {
                // read vm.state.getValue()
                vmStateGetValue = vmState.getValue();
            }

            // Each flag is true only when the state equals its constant. A null view model or a
            // null state value makes all five false.
            if ((dirtyFlags & 0x7L) != 0) {
                // read vm.state == GiftVoucherViewModel.State.CODE_OK
                vmStateCODEOK = (vmStateGetValue) == (GiftVoucherViewModel.State.CODE_OK);
                // read vm.state == GiftVoucherViewModel.State.MAIN
                vmStateMAIN = (vmStateGetValue) == (GiftVoucherViewModel.State.MAIN);
                // read vm.state == GiftVoucherViewModel.State.CHECK_CODE
                vmStateCHECKCODE = (vmStateGetValue) == (GiftVoucherViewModel.State.CHECK_CODE);
                // read vm.state == GiftVoucherViewModel.State.REDEEM_HISTORY
                vmStateREDEEMHISTORY = (vmStateGetValue) == (GiftVoucherViewModel.State.REDEEM_HISTORY);
                // read vm.state == GiftVoucherViewModel.State.CAPTURING
                vmStateCAPTURING = (vmStateGetValue) == (GiftVoucherViewModel.State.CAPTURING);
                if((dirtyFlags & 0x7L) != 0) {
                    if(vmStateCHECKCODE) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            }

        // mboundView5 is shown for either CHECK_CODE or CODE_OK. For example, with CODE_OK,
        // vmStateCHECKCODE is false, so vvm takes vmStateCODEOK, which is true.
        if ((dirtyFlags & 0x7L) != 0) {
            if(vmStateCHECKCODE) {
                vvm = vmStateCHECKCODE;
            }
            else {
                vvm = vmStateCODEOK;
            }
        }
        }

        // With CHECK_CODE, buttonGetBalance gets true, code is passed true to setEnableOrDisable,
        // and mboundView5 gets true. manualRedeemData, mboundView1, mboundView10 and mboundView9
        // all get false.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewKt.setVisibleOrGone(this.buttonGetBalance, vmStateCHECKCODE);
            ViewKt.setEnableOrDisable(this.code, vmStateCHECKCODE);
            ViewKt.setVisibleOrGone(this.manualRedeemData, vmStateCODEOK);
            ViewKt.setVisibleOrGone(this.mboundView1, vmStateMAIN);
            ViewKt.setVisibleOrGone(this.mboundView10, vmStateREDEEMHISTORY);
            ViewKt.setVisibleOrGone(this.mboundView5, vvm);
            ViewKt.setVisibleOrGone(this.mboundView9, vmStateCAPTURING);
        }
        // Click listeners depend on no state, so they are attached only on the 0x4 invalidation
        // and not on every state or model change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.manualRedemptionButton.setOnClickListener(mCallback6);
            this.qrRedemptionButton.setOnClickListener(mCallback7);
            this.redemptionsHistory.setOnClickListener(mCallback8);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // mVm is read when the click happens, not when the listener was attached, and a click
        // while it is null does nothing. Source 1 comes from manualRedemptionButton, 2 from
        // qrRedemptionButton and 3 from redemptionsHistory.
        switch(sourceId) {
            case 1: {
                // vm
                GiftVoucherViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onManualRedemptionPressed();
                }
                break;
            }
            case 2: {
                // vm
                GiftVoucherViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onQrRedemptionPressed();
                }
                break;
            }
            case 3: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                GiftVoucherViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onRedemptionHistoryPressed();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
