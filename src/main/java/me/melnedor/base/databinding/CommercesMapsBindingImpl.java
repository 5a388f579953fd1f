/*
 * Binds a commerces map screen to a CommercesMapViewModel by observing six LiveData slots: card
 * visibility, list-button and map-button visibility, list/map state, the selected commerce, and
 * loading. Each LiveData change, or a new model from setVm, sets a bit in mDirtyFlags and asks for
 * a rebind. executeBindings then takes and clears those bits under the instance lock, re-reads
 * only the affected LiveData values, and pushes them into view visibility, text and image. Four
 * click listeners share one dispatch method and call back into the current model by source id.
 */
package me.melnedor.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.melnedor.base.R;
import me.melnedor.base.generated.callback.OnClickListener;
import me.melnedor.base.views.bindings.ImageViewKt;
import me.melnedor.base.views.bindings.TextViewKt;
import me.melnedor.base.views.bindings.ViewKt;

public class CommercesMapsBindingImpl extends CommercesMapsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These two views are found by resource id instead of by binding tag, and they land in
        // slots 12 and 13 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commerce_image, 12);
        sViewsWithIds.put(R.id.phone_layout, 13);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.showCard
        flag 1 (0x2L): vm.showListButton
        flag 2 (0x4L): vm.showMapButton
        flag 3 (0x8L): vm.state
        flag 4 (0x10L): vm.selectedCommerce
        flag 5 (0x20L): vm.loading
        flag 6 (0x40L): vm
        flag 7 (0x80L): invalidate all
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public CommercesMapsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 14 slots, 0 through 13, one for each view the constructor below
        // casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CommercesMapsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields match the LiveData slots 0 to 5 used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ListView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (me.melnedor.base.views.BezelImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Clearing the tags removes the binding markers from the views once they are mapped, so
        // only the root tag set below identifies this binding.
        this.bottomPath.setTag(null);
        this.categoriesText.setTag(null);
        this.commerceListButton.setTag(null);
        this.commerceName.setTag(null);
        this.commercesList.setTag(null);
        this.container1.setTag(null);
        this.image.setTag(null);
        this.imagePhone.setTag(null);
        this.loadingMapsBar.setTag(null);
        this.mapButton.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Marks the root view so a later bind on the same view can find this binding.
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 3);
        // Each listener carries a source id for _internalCallbackOnClick. Id 1 calls openPhone, 2
        // calls openMap, 3 calls showList and 4 calls showMap. executeBindings attaches them to
        // imagePhone, bottomPath, commerceListButton and mapButton.
        mCallback12 = new OnClickListener(this, 4);
        mCallback10 = new OnClickListener(this, 2);
        mCallback9 = new OnClickListener(this, 1);
        // Runs last, after every field and listener exists, so the first executeBindings can touch
        // all of them. It replaces the initial value of -1 with the invalidate-all bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The dirty flags are set to 0x80 rather than ORed with it. Each check mask in
                // executeBindings includes 0x80, so this single bit reruns every block and also
                // attaches the click listeners.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings rather than running it, so several invalidations before the
        // next frame collapse into one bind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the 0x80 bit that remains from
            // construction until the first bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted, the same id passed to notifyPropertyChanged in setVm.
        // Any other id returns false and nothing changes.
        if (2 == variableId) {
            setVm((me.melnedor.base.fragments.commercesMap.CommercesMapViewModel) variable);
        }
        else {
            variableSet = false;
                }
        return variableSet;
    }

    public void setVm(@Nullable me.melnedor.base.fragments.commercesMap.CommercesMapViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x40 is in every property mask, so a new model makes the next bind re-read all
            // six LiveData and move each observation slot onto the new model's objects.
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners observing this binding that the variable with id 2 changed, then
        // requests a rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot number given to updateLiveDataRegistration, so slot 3,
        // for example, marks only the state bit 0x8. An unknown slot returns false and no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowCard((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmShowListButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmShowMapButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmState((androidx.lifecycle.LiveData<me.melnedor.base.fragments.commercesMap.CommercesMapViewModel.State>) object, fieldId);
            case 4 :
                return onChangeVmSelectedCommerce((androidx.lifecycle.LiveData<com.zenrezo.core.domain.poko.catalog.Commerce>) object, fieldId);
            case 5 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmShowCard(androidx.lifecycle.LiveData<java.lang.Boolean> VmShowCard, int fieldId) {
        // A LiveData change arrives with field id 0. Returning true tells the base class to
        // request a rebind, and any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowListButton(androidx.lifecycle.LiveData<java.lang.Boolean> VmShowListButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowMapButton(androidx.lifecycle.LiveData<java.lang.Boolean> VmShowMapButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmState(androidx.lifecycle.LiveData<me.melnedor.base.fragments.commercesMap.CommercesMapViewModel.State> VmState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedCommerce(androidx.lifecycle.LiveData<com.zenrezo.core.domain.poko.catalog.Commerce> VmSelectedCommerce, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking the flags and zeroing them in one synchronized block means a change that arrives
        // during this bind sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmShowCardGet = null;
        java.lang.Boolean vmShowListButtonGet = null;
        java.lang.String imageFormatCategoriesVmSelectedCommerce = null;
        // Reads mVm once so the whole pass uses one model, even if setVm runs on another thread
        // midway.
        me.melnedor.base.fragments.commercesMap.CommercesMapViewModel vm = mVm;
        java.lang.Boolean vmShowMapButtonGet = null;
        java.lang.Boolean vmLoadingGet = null;
        boolean vmStateGetCommerceMap = false;
        java.lang.String vmSelectedCommerceImageUrl = null;
        androidx.lifecycle.LiveData<me.melnedor.base.fragments.commercesMap.CommercesMapViewModel.State> vmState = null;
        me.melnedor.base.fragments.commercesMap.CommercesMapViewModel.State vmStateGet = null;
        java.lang.String vmSelectedCommerceName = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmShowCard = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmShowListButton = null;
        com.zenrezo.core.domain.poko.catalog.Commerce vmSelectedCommerce = null;
        boolean vmStateGetCommerceList = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmShowMapButton = null;
        androidx.lifecycle.LiveData<com.zenrezo.core.domain.poko.catalog.Commerce> vmSelectedCommerce1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmLoading = null;

        // 0xff covers all eight flag bits. With no bit set, both the read phase and the apply
        // phase below are skipped.
        if ((dirtyFlags & 0xffL) != 0) {


            // The mask 0xc1 is showCard (0x1) plus vm (0x40) plus invalidate all (0x80). For
            // example, a showCard emission sets only 0x1, which reruns this block and the
            // container1 update but no other block.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (vm != null) {
                        // read vm.showCard
                        vmShowCard = vm.getShowCard();
                    }
                    // Registration runs even when vm is null. In that case slot 0 is pointed at
                    // null, so the old model's LiveData is no longer observed.
                    updateLiveDataRegistration(0, vmShowCard);

                if (vmShowCard != null) {
                    // read vm.showCard.get()
                    vmShowCardGet = vmShowCard.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (vm != null) {
                        // read vm.showListButton
                        vmShowListButton = vm.getShowListButton();
                    }
                    updateLiveDataRegistration(1, vmShowListButton);

                if (vmShowListButton != null) {
                    // read vm.showListButton.get()
                    vmShowListButtonGet = vmShowListButton.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (vm != null) {
                        // read vm.showMapButton
                        vmShowMapButton = vm.getShowMapButton();
                    }
                    updateLiveDataRegistration(2, vmShowMapButton);

                if (vmShowMapButton != null) {
                    // read vm.showMapButton.get()
                    vmShowMapButtonGet = vmShowMapButton.getValue();
                }
            }
            // If state is null or holds neither value, both comparisons give false. Both the list
            // and the map container then receive false, and at most one of them receives true.
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (vm != null) {
                        // read vm.state
                        vmState = vm.getState();
                    }
                    updateLiveDataRegistration(3, vmState);

                if (vmState != null) {
                    // read vm.state.get()
                    vmStateGet = vmState.getValue();
                }

                    // read vm.state.get() == (me.melnedor.base.fragments.commercesMap.CommercesMapViewModel.State.COMMERCE_MAP)
                    vmStateGetCommerceMap = (vmStateGet) == (me.melnedor.base.fragments.commercesMap.CommercesMapViewModel.State.COMMERCE_MAP);
                    // read vm.state.get() == (me.melnedor.base.fragments.commercesMap.CommercesMapViewModel.State.COMMERCE_LIST)
                    vmStateGetCommerceList = (vmStateGet) == (me.melnedor.base.fragments.commercesMap.CommercesMapViewModel.State.COMMERCE_LIST);
            }
            // The name and image URL stay null when no commerce is selected. formatCategories is
            // still called with that null commerce whenever vm exists.
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (vm != null) {
                        // read vm.selectedCommerce
                        vmSelectedCommerce1 = vm.getSelectedCommerce();
                    }
                    updateLiveDataRegistration(4, vmSelectedCommerce1);

                if (vmSelectedCommerce1 != null) {
                    // read vm.selectedCommerce.get()
                    vmSelectedCommerce = vmSelectedCommerce1.getValue();
                }


                if (vmSelectedCommerce != null) {
                    // read vm.selectedCommerce.imageUrl
                    vmSelectedCommerceImageUrl = vmSelectedCommerce.imageUrl;
                    // read vm.selectedCommerce.name
                    vmSelectedCommerceName = vmSelectedCommerce.name;
                }
                    if (vm != null) {
                        // read vm.formatCategories(vm.selectedCommerce.get())
                        imageFormatCategoriesVmSelectedCommerce = vm.formatCategories(vmSelectedCommerce);
                    }
            }
            // loading is the only MutableLiveData among the six observed properties. Its value is
            // read the same way as the others.
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.getLoading();
                    }
                    updateLiveDataRegistration(5, vmLoading);

                if (vmLoading != null) {
                    // read vm.loading.get()
                    vmLoadingGet = vmLoading.getValue();
                }
            }
        }
        // The apply phase uses the same masks as the read phase, so each view is only written when
        // the values feeding it were re-read in this pass.
        if ((dirtyFlags & 0xc4L) != 0) {

            ViewKt.setVisibleOrGone(this.mapButton, vmShowMapButtonGet);
        }
        // The list and the map container are driven from one state read, so they always update
        // together.
        if ((dirtyFlags & 0xc8L) != 0) {

            ViewKt.setVisibleOrGone(this.commercesList, vmStateGetCommerceList);
            ViewKt.setVisibleOrGone(this.mboundView3, vmStateGetCommerceMap);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            ViewKt.setVisibleOrGone(this.commerceListButton, vmShowListButtonGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            ViewKt.setVisibleOrGone(this.loadingMapsBar, vmLoadingGet);
        }
        // When vm is null, the three views receive null text, a null name and a null URL.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoriesText, imageFormatCategoriesVmSelectedCommerce);
            TextViewKt.showHtml(this.commerceName, vmSelectedCommerceName);
            ImageViewKt.loadImage(this.image, vmSelectedCommerceImageUrl);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            ViewKt.setVisibleOrGone(this.container1, vmShowCardGet);
        }
        // Listeners are set only on a full invalidation. They call through mVm at click time, so a
        // later setVm needs no re-attachment.
        if ((dirtyFlags & 0x80L) != 0) {

            this.bottomPath.setOnClickListener(mCallback10);
            this.commerceListButton.setOnClickListener(mCallback11);
            this.imagePhone.setOnClickListener(mCallback9);
            this.mapButton.setOnClickListener(mCallback12);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mVm when the click happens, not when the binding was set up. An unknown source id
        // does nothing.
        switch(sourceId) {
            case 1: {
                // vm
                me.melnedor.base.fragments.commercesMap.CommercesMapViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // A click that arrives while no model is bound is dropped.
                if (vmJavaLangObjectNull) {




                    vm.openPhone();
                }
                break;
            }
            case 2: {
                // vm
                me.melnedor.base.fragments.commercesMap.CommercesMapViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.openMap();
                }
                break;
            }
            case 3: {
                // vm
                me.melnedor.base.fragments.commercesMap.CommercesMapViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.showList();
                }
                break;
            }
            case 4: {
                // vm
                me.melnedor.base.fragments.commercesMap.CommercesMapViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.showMap();
                }
                break;
            }
        }
    }
}
