/*
 * Connects a ServicesViewModel to the screen_services views by recording which inputs changed in a
 * bit mask and recomputing only the affected views. invalidateAll sets the mask to 8 (full
 * refresh). setVm ORs in 4, and the two LiveData callbacks OR in 1 for state and 2 for the
 * selected service, each then requesting a rebind. executeBindings takes and clears the mask and
 * updates only the views whose masks intersect it. Two click listeners route back into
 * _internalCallbackOnClick, which calls the current view model.
 */
package me.melnedor.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrezo.core.domain.poko.campaign.Campaign;

import me.melnedor.base.R;
import me.melnedor.base.common.RoundImageView;
import me.melnedor.base.fragments.services.ServicesViewModel;
import me.melnedor.base.generated.callback.OnClickListener;
import me.melnedor.base.model.Service;
import me.melnedor.base.views.bindings.ImageViewKt;
import me.melnedor.base.views.bindings.ViewKt;
import me.melnedor.base.views.html_textview.HtmlTextView;

public class ScreenServicesBindingImpl extends ScreenServicesBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Click listener with source id 1; executeBindings attaches it to closeServiceReservation, and
     * it lands in case 1 of _internalCallbackOnClick.
     */
    @NonNull
    private final View.OnClickListener mCallback13;
    /**
     * Click listener with source id 2, attached to serviceReserve.
     */
    @NonNull
    private final View.OnClickListener mCallback14;
    /**
     * Bit mask of pending work: 1 means state changed, 2 selected service changed, 4 view model
     * replaced and 8 full refresh. Outside the constructor it is read and written under the
     * instance lock.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, slots 6 to 17. Slots 0 to 5 hold
        // the root and the views written by expressions, and they are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vipServicesLinearLayout, 6);
        sViewsWithIds.put(R.id.vipServicesTitle, 7);
        sViewsWithIds.put(R.id.vipServicesSubTitle, 8);
        sViewsWithIds.put(R.id.vipServicesSubTitle2, 9);
        sViewsWithIds.put(R.id.viewServicesVip, 10);
        sViewsWithIds.put(R.id.othersServicesLinealLayout, 11);
        sViewsWithIds.put(R.id.othersServicesTitle, 12);
        sViewsWithIds.put(R.id.viewOthersServices, 13);
        sViewsWithIds.put(R.id.backgroundImageViewContainer, 14);
        sViewsWithIds.put(R.id.backgroundImageView, 15);
        sViewsWithIds.put(R.id.serviceInfoContainer, 16);
        sViewsWithIds.put(R.id.serviceInfo, 17);
    }

    public ScreenServicesBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 18-slot array, one slot per bound view, using sViewsWithIds for the
        // id-based slots.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private ScreenServicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type expected at the same position in the parent
        // constructor. The 2 is the number of LiveData sources observed, registered as local
        // fields 0 and 1.
        super(bindingComponent, root, 2,
                (RoundImageView) bindings[15],
                (RelativeLayout) bindings[14],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (LinearLayout) bindings[11],
                (TextView) bindings[12],
                (HtmlTextView) bindings[17],
                (NestedScrollView) bindings[16],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (RelativeLayout) bindings[0],
                (RelativeLayout) bindings[1],
                (RecyclerView) bindings[13],
                (RecyclerView) bindings[10],
                (LinearLayout) bindings[6],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[7]);
        // invalidateAll at the end of this constructor replaces this value with 8, so the first
        // executeBindings takes the full-refresh path.
        this.mDirtyFlags = -1L;
        // Clears the tags of the slot 0 to 5 views once they have been mapped.
        this.closeServiceReservation.setTag(null);
        this.iconService.setTag(null);
        this.serviceName.setTag(null);
        this.serviceReserve.setTag(null);
        this.servicesContent.setTag(null);
        this.ticketListLayout.setTag(null);
        setRootTag(root);
        // The listeners are created here but attached to views only in executeBindings, when bit 8
        // is set.
        this.mCallback13 = new OnClickListener(this, 1);
        this.mCallback14 = new OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Executes pending data bindings.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the mask under the lock, so a change that arrives during the update
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (ScreenServicesBindingImpl.this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ServicesViewModel vm = this.mVm;
        String vmSelectedServiceCampaignDomainName = null;
        String vmSelectedServiceCampaignDomainImageUrl = null;
        boolean vmStateServiceDetail = false;
        // 15 covers all four bits. Below, mask 13 (1|4|8) and mask 14 (2|4|8) split the work by
        // source: a state change (1) enters only the 13 branch, while a new view model (4) enters
        // both.
        long dirtyFlagsAndNotObsoleteObjects = dirtyFlags & 15;

        if (dirtyFlagsAndNotObsoleteObjects != 0) {
            if ((dirtyFlags & 13) != 0) {
                LiveData<ServicesViewModel.State> vmState = null;
                if (vm != null) {
                    vmState = vm.getState();
                }
                // Re-registers on every pass so that after setVm swaps the view model, the new
                // state LiveData is the one observed. Its changes then return through
                // onFieldChange with local id 0.
                updateLiveDataRegistration(0, vmState);
                ServicesViewModel.State vmStateValue = null;
                if (vmState != null) {
                    vmStateValue = vmState.getValue();
                }
                // With a null view model, null LiveData or null value, the flag stays false.
                if (vmStateValue == ServicesViewModel.State.SERVICE_DETAIL) {
                    vmStateServiceDetail = true;
                }
            }
            if ((dirtyFlags & 14) != 0) {
                LiveData<Service> vmSelectedService = null;
                if (vm != null) {
                    vmSelectedService = vm.getSelectedService();
                }
                // Observed as local field 1, so its changes arrive through
                // onChangeVmSelectedService.
                updateLiveDataRegistration(1, vmSelectedService);
                Service vmSelectedServiceValue = null;
                if (vmSelectedService != null) {
                    vmSelectedServiceValue = vmSelectedService.getValue();
                }
                Campaign vmSelectedServiceCampaignDomain = null;
                if (vmSelectedServiceValue != null) {
                    vmSelectedServiceCampaignDomain = vmSelectedServiceValue.getCampaignDomain();
                }
                // A null anywhere from view model to campaign leaves both the URL and the name
                // null, and those nulls are still passed to the views below.
                if (vmSelectedServiceCampaignDomain != null) {
                    vmSelectedServiceCampaignDomainImageUrl = vmSelectedServiceCampaignDomain.imgUrl;
                    vmSelectedServiceCampaignDomainName = vmSelectedServiceCampaignDomain.name;
                }
            }
        }
        if ((dirtyFlags & 13) != 0) {
            ViewKt.setVisibleOrGone(this.ticketListLayout, vmStateServiceDetail);
        }
        // Only bit 8 attaches listeners, so they are set after invalidateAll and not again on
        // setVm. The callbacks read mVm at click time, so they still reach a replaced view model.
        if ((dirtyFlags & 8) != 0) {
            this.closeServiceReservation.setOnClickListener(mCallback13);
            this.serviceReserve.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 14) != 0) {
            ImageViewKt.loadImage(this.iconService, vmSelectedServiceCampaignDomainImageUrl);
            TextViewBindingAdapter.setText(this.serviceName, vmSelectedServiceCampaignDomainName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the gap between a change and the next
            // executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask rather than ORing into it. Bit 8 on its own still enters every
            // branch of executeBindings, because masks 13, 14 and 8 all include it.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the vm variable, and any other id is reported as not set by returning
        // false.
        if (2 == variableId) {
            setVm((ServicesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable ServicesViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 4 makes both the state branch and the selected-service branch recompute against
            // the new view model.
            this.mDirtyFlags |= 4L;
        }
        // Notifies property id 2 before scheduling the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for state and 1 for the
        // selected service.
        switch (localFieldId) {
            case 0:
                return onChangeVmState((LiveData<ServicesViewModel.State>) object, fieldId);
            case 1:
                return onChangeVmSelectedService((LiveData<Service>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVmState(LiveData<ServicesViewModel.State> liveData,
                                    int fieldId) {
        switch (fieldId) {
            // Field id 0 marks a change of the LiveData value itself. Returning true tells the
            // base class a rebind is needed, and bit 1 limits that pass to the visibility update.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeVmSelectedService(LiveData<Service> Service,
                                              int fieldId) {
        switch (fieldId) {
            // Bit 2 limits the next pass to the icon and the name.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the id passed to the OnClickListener constructor. The view model is read at
        // click time, and a click with no view model set does nothing.
        switch (sourceId) {
            case 1:
                ServicesViewModel VmcloseService = this.mVm;
                if (VmcloseService != null) {
                    VmcloseService.closeService();
                    return;
                }
                return;
            case 2:
                ServicesViewModel VmserviceReservation = this.mVm;
                if (VmserviceReservation != null) {
                    VmserviceReservation.serviceReservation();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
