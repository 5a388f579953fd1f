/*
 * Dirty bits in mDirtyFlags say what to redo: 0x1 the state LiveData changed, 0x2 the voucher
 * LiveData changed, 0x4 a new view model was set, 0x8 everything is invalid. setVm and
 * onFieldChange set bits and ask for a rebind; executeBindings later takes and clears all bits at
 * once and reruns only the sections whose mask they hit. The state section toggles the three state
 * containers, the voucher section fills name, description and image, and the listener section
 * wires the two close containers to _internalCallbackOnClick.
 */
package me.melnedor.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrezo.core.domain.poko.campaign.ActivityVoucher;

import me.melnedor.base.R;
import me.melnedor.base.fragments.loyalty.activityVoucherdetail.ActivityVoucherDetailViewModel;
import me.melnedor.base.generated.callback.OnClickListener;
import me.melnedor.base.views.bindings.ImageViewKt;
import me.melnedor.base.views.bindings.TextViewKt;
import me.melnedor.base.views.bindings.ViewKt;
import me.melnedor.base.views.html_textview.HtmlTextView;

/**
 * Binds fragment_activity_voucher_detail to its view model: each of the three states (START,
 * VOUCHER_BALANCE, QR_CODE_ZOOMED) shows its own part, the start part shows the activity's name,
 * description and picture, and closing the balance or the zoomed QR code goes back to the start.
 * Tagged views take slots 1 to 8; the views found by id take 9 to 21.
 */
public class FragmentActivityVoucherDetailBindingImpl extends FragmentActivityVoucherDetailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids, values the slots in the bindings array that mapBindings fills for
        // views found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 9);
        sViewsWithIds.put(R.id.activity_legal_info, 10);
        sViewsWithIds.put(R.id.see_commerces, 11);
        sViewsWithIds.put(R.id.view_activity_voucher, 12);
        sViewsWithIds.put(R.id.voucher_balance_container, 13);
        sViewsWithIds.put(R.id.close_voucher_balance, 14);
        sViewsWithIds.put(R.id.voucher_balance_title, 15);
        sViewsWithIds.put(R.id.view_voucher_movements_total_view, 16);
        sViewsWithIds.put(R.id.voucher_balance_total_title, 17);
        sViewsWithIds.put(R.id.voucher_balance_total, 18);
        sViewsWithIds.put(R.id.no_movements, 19);
        sViewsWithIds.put(R.id.view_voucher_movements, 20);
        sViewsWithIds.put(R.id.qr_zoomed, 21);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public FragmentActivityVoucherDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size, one past the highest slot 21, with the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FragmentActivityVoucherDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed LiveData: vm.state (local field 0) and vm.activityVoucher (1).
        super(bindingComponent, root, 2
            , (HtmlTextView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (ImageView) bindings[14]
            , (CardView) bindings[7]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[19]
            , (ImageView) bindings[21]
            , (ConstraintLayout) bindings[8]
            , (FrameLayout) bindings[3]
            , (ScrollView) bindings[9]
            , (TextView) bindings[11]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[20]
            , (LinearLayout) bindings[16]
            , (CardView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            );
        // Clears the tags mapBindings used to locate these views.
        this.activityDescription.setTag(null);
        this.activityImage.setTag(null);
        this.activityName.setTag(null);
        this.closeVoucherBalanceContainer.setTag(null);
        this.initialState.setTag(null);
        this.movementsState.setTag(null);
        this.qrZoomedContainer.setTag(null);
        this.qrZoomedState.setTag(null);
        // Slot 0 is the layout's root FrameLayout.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Schedules the first full bind, which is also when the click listeners get set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 lies inside both masks 0xd and 0xe and the listener
                // check, so this one bit reruns every section.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this layout has no such variable.
        if (me.melnedor.base.BR.vm == variableId) {
            setVm((ActivityVoucherDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable ActivityVoucherDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new view model rereads state and voucher, but the
            // listener section, which needs 0x8, does not rerun.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(me.melnedor.base.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The case number is the registration slot; both share onChangeVm, each with its
                // own bit.
                return onChangeVm(0x1L, fieldId);
            case 1 :
                return onChangeVm(0x2L, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(long flag, int fieldId) {
        // Only a whole-object change sets the bit and returns true; any other field id leaves the
        // flags as they are.
        if (fieldId == me.melnedor.base.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a change arriving during binding sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityVoucherDetailViewModel vm = mVm;
        LiveData<ActivityVoucherDetailViewModel.State> vmState = null;
        ActivityVoucherDetailViewModel.State vmStateGetValue = null;
        LiveData<ActivityVoucher> vmActivityVoucher = null;
        ActivityVoucher vmActivityVoucherGetValue = null;
        boolean vmStateSTART = false;
        boolean vmStateVOUCHERBALANCE = false;
        boolean vmStateQRCODEZOOMED = false;
        String vmActivityVoucherName = null;
        String vmActivityVoucherDescription = null;
        String vmActivityVoucherImageURL = null;

        // 0xd is 0x1, 0x4 and 0x8: a state change alone reruns this section but not the voucher
        // one.
        if ((dirtyFlags & 0xdL) != 0) {
            if (vm != null) {
                // read vm.state
                vmState = vm.getState();
            }
            // Registered on each pass so the observer follows the LiveData of the current view
            // model; with no vm the slot gets null.
            updateLiveDataRegistration(0, vmState);
            if (vmState != null) {
                // read vm.state.getValue()
                vmStateGetValue = vmState.getValue();
            }
            // A null vm or null state makes all three false, hiding every container.
            vmStateSTART = (vmStateGetValue) == (ActivityVoucherDetailViewModel.State.START);
            vmStateVOUCHERBALANCE = (vmStateGetValue) == (ActivityVoucherDetailViewModel.State.VOUCHER_BALANCE);
            vmStateQRCODEZOOMED = (vmStateGetValue) == (ActivityVoucherDetailViewModel.State.QR_CODE_ZOOMED);
        }
        // 0xe is 0x2, 0x4 and 0x8: a new voucher value alone reruns only this section.
        if ((dirtyFlags & 0xeL) != 0) {
            if (vm != null) {
                // read vm.activityVoucher
                vmActivityVoucher = vm.getActivityVoucher();
            }
            updateLiveDataRegistration(1, vmActivityVoucher);
            if (vmActivityVoucher != null) {
                // read vm.activityVoucher.getValue()
                vmActivityVoucherGetValue = vmActivityVoucher.getValue();
            }
            // With no voucher the three values stay null and are passed on as null.
            if (vmActivityVoucherGetValue != null) {
                vmActivityVoucherName = vmActivityVoucherGetValue.name;
                vmActivityVoucherDescription = vmActivityVoucherGetValue.description;
                vmActivityVoucherImageURL = vmActivityVoucherGetValue.imageURL;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            ViewKt.setVisibleOrGone(this.initialState, vmStateSTART);
            ViewKt.setVisibleOrGone(this.movementsState, vmStateVOUCHERBALANCE);
            ViewKt.setVisibleOrGone(this.qrZoomedState, vmStateQRCODEZOOMED);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.activityName, vmActivityVoucherName);
            TextViewKt.showHtml(this.activityDescription, vmActivityVoucherDescription);
            ImageViewKt.loadImage(this.activityImage, vmActivityVoucherImageURL);
        }
        // Set only on a full invalidation, since the callbacks are fixed at construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.closeVoucherBalanceContainer.setOnClickListener(mCallback1);
            this.qrZoomedContainer.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both close the balance or the zoomed QR code: back to the start view. Without a vm the
        // click is ignored.
        ActivityVoucherDetailViewModel vm = mVm;
        // Before any setVm, a click does nothing.
        if (vm != null) {
            vm.toStartView();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
