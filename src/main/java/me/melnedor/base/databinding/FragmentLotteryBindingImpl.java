/*
 * Binds the lottery screen layout to a LotteryViewModel. Five LiveData values on the model
 * (winner, state, terms checkbox, lottery and loading) drive view visibility, text and images,
 * while five click listeners and the checkbox call back into the model. A LiveData change or a new
 * model sets a bit in mDirtyFlags through onFieldChange or setVm, and a rebind is requested.
 * executeBindings later snapshots those bits and refreshes only the view groups whose mask
 * overlaps them. Bit 0x40 marks a full bind; invalidateAll sets it, and only that pass attaches
 * the listeners.
 */
package me.melnedor.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.melnedor.base.R;

public class FragmentLotteryBindingImpl extends FragmentLotteryBinding implements me.melnedor.base.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 21–30 of the bindings array; slots 0–20 are filled by
        // mapBindings from the layout's binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageStart, 21);
        sViewsWithIds.put(R.id.qr_code_view, 22);
        sViewsWithIds.put(R.id.imageLottery, 23);
        sViewsWithIds.put(R.id.textChecking, 24);
        sViewsWithIds.put(R.id.lottie, 25);
        sViewsWithIds.put(R.id.textWinner, 26);
        sViewsWithIds.put(R.id.imageLoser, 27);
        sViewsWithIds.put(R.id.textLoser, 28);
        sViewsWithIds.put(R.id.imageTryAgain, 29);
        sViewsWithIds.put(R.id.textTryAgain, 30);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView13;
    @NonNull
    private final android.widget.FrameLayout mboundView14;
    @NonNull
    private final android.widget.FrameLayout mboundView15;
    @NonNull
    private final android.widget.FrameLayout mboundView18;
    @NonNull
    private final android.widget.FrameLayout mboundView19;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final android.widget.ImageButton mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Click listeners, one per clickable view; the number in each name is the id given in the
     * constructor and switched on in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // listeners
    private androidx.databinding.InverseBindingListener checkLotteryandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the checkbox's checked state changes, because executeBindings registers it on
        // checkLottery. It copies the new state into vm.checkboxTerms and does nothing if the
        // model or that LiveData is null. The write comes back through onFieldChange as bit 0x4.
        @Override
        public void onChange() {
            boolean checkLotteryandroidChecked = checkLottery.isChecked();
            // localize variables for thread safety
            // vm
            me.melnedor.base.fragments.action.LotteryViewModel vm = mVm;
            // vm.checkboxTerms
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmCheckboxTerms = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCheckboxTerms = vm.getCheckboxTerms();

                if (vmCheckboxTerms != null) {
                    // write the checkbox state back into vm.checkboxTerms
                    vmCheckboxTerms.setValue(checkLotteryandroidChecked);
                }
            }
        }
    };

    public FragmentLotteryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree into a 31-slot array, indices 0 through 30, which
        // the private constructor casts into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentLotteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable local fields, matching localFieldIds 0 to 4 in
        // onFieldChange; each cast must match the view type at that slot or construction throws
        // ClassCastException.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[17]
            , (com.airbnb.lottie.LottieAnimationView) bindings[25]
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[26]
            );
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.bottomTryAgain.setTag(null);
        this.buttonCapture.setTag(null);
        this.buttonLottery.setTag(null);
        this.buttonViewTerms.setTag(null);
        this.checkLottery.setTag(null);
        this.descriptionTextWinner.setTag(null);
        this.imageWinner.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (android.widget.ProgressBar) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.FrameLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView18 = (android.widget.FrameLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.FrameLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.textLotteryScroll.setTag(null);
        this.textStartScroll.setTag(null);
        // Lets the root view be mapped back to this binding object.
        setRootTag(root);
        // listeners
        mCallback2 = new me.melnedor.base.generated.callback.OnClickListener(this, 2);
        mCallback5 = new me.melnedor.base.generated.callback.OnClickListener(this, 5);
        mCallback1 = new me.melnedor.base.generated.callback.OnClickListener(this, 1);
        mCallback4 = new me.melnedor.base.generated.callback.OnClickListener(this, 4);
        mCallback3 = new me.melnedor.base.generated.callback.OnClickListener(this, 3);
        // Field initialization has already set mDirtyFlags to all ones; invalidateAll replaces
        // that with only the full-bind bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 alone is enough, because every group mask in executeBindings
                // includes it; for example 0x61 & 0x40 is nonzero, so the winner group runs.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including one set by a change that arrived while executeBindings
            // was running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted, the same id setVm reports through notifyPropertyChanged;
        // any other id changes nothing and returns false.
        if (2 == variableId) {
            setVm((me.melnedor.base.fragments.action.LotteryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable me.melnedor.base.fragments.action.LotteryViewModel Vm) {
        // The model is stored before the dirty bit is set, so the next pass reads it. Bit 0x20 is
        // in every group mask, so all five LiveData registrations are re-read and moved to the new
        // model's LiveData objects.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings (0
        // winner, 1 state, 2 checkboxTerms, 3 lottery, 4 loading), so each cast matches the
        // LiveData registered there. An unknown index returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLotteryWinner((androidx.lifecycle.LiveData<com.zenrezo.core.domain.poko.lotteries.LotteryResult.WinnerLottery>) object, fieldId);
            case 1 :
                return onChangeVmState((androidx.lifecycle.LiveData<me.melnedor.base.fragments.action.LotteryViewModel.State>) object, fieldId);
            case 2 :
                return onChangeVmCheckboxTerms((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmLottery((androidx.lifecycle.LiveData<com.zenrezo.core.domain.poko.lotteries.Lottery>) object, fieldId);
            case 4 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLotteryWinner(androidx.lifecycle.LiveData<com.zenrezo.core.domain.poko.lotteries.LotteryResult.WinnerLottery> VmLotteryWinner, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks the winner dirty with
        // bit 0x1; returning true lets the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmState(androidx.lifecycle.LiveData<me.melnedor.base.fragments.action.LotteryViewModel.State> VmState, int fieldId) {
        // Bit 0x2 makes the next pass redo the visibility of all seven state panels.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCheckboxTerms(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCheckboxTerms, int fieldId) {
        // Bit 0x4 makes the next pass re-sync the checkbox, including after the inverse listener's
        // own write.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLottery(androidx.lifecycle.LiveData<com.zenrezo.core.domain.poko.lotteries.Lottery> VmLottery, int fieldId) {
        // Bit 0x8 makes the next pass reload only the lottery description.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLoading, int fieldId) {
        // Bit 0x10 makes the next pass redo the progress bars and the two scroll views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving while views are being
        // updated sets a fresh bit and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every group in this pass works on the same
        // instance even if setVm runs meanwhile.
        me.melnedor.base.fragments.action.LotteryViewModel vm = mVm;
        java.lang.String vmLotteryWinnerNameJavaLangString = null;
        java.lang.String vmLotteryDescriptionJavaLangString = null;
        java.lang.String vmLotteryWinnerImageUrlJavaLangString = null;
        androidx.lifecycle.LiveData<me.melnedor.base.fragments.action.LotteryViewModel.State> vmState = null;
        androidx.lifecycle.LiveData<com.zenrezo.core.domain.poko.lotteries.Lottery> vmLottery = null;
        com.zenrezo.core.domain.poko.lotteries.Lottery vmLotteryD = null;
        com.zenrezo.core.domain.poko.lotteries.LotteryResult.WinnerLottery vmLotteryWinnerD = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmCheckboxTermsD = false;
        boolean vmStateCapturing = false;
        androidx.lifecycle.LiveData<com.zenrezo.core.domain.poko.lotteries.LotteryResult.WinnerLottery> vmLotteryWinner = null;
        java.lang.Boolean vmCheckboxTermsD = null;
        me.melnedor.base.fragments.action.LotteryViewModel.State vmStateD = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmCheckboxTerms = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmLoading = null;
        boolean vmStateChecking = false;
        boolean vmStateWinner = false;
        boolean vmStateLoser = false;
        boolean vmStateLottery = false;
        boolean vmStateStart = false;
        java.lang.Boolean vmLoadingD = null;
        boolean notVmLoading = false;
        boolean vmStateLoserTryAgain = false;

        // 0x7f covers all seven flag bits; with none set, no model values are read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 combines the winner bit 0x1, the model bit 0x20 and the full-bind bit
            // 0x40. A winner change alone (0x1) enters only this group, while setVm (0x20) enters
            // this group and every other one.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.lotteryWinner
                        vmLotteryWinner = vm.getLotteryWinner();
                    }
                    // Registration runs even with a null LiveData, which drops any observer left
                    // on a previous model's LiveData; a non-null one is observed and reported to
                    // onFieldChange as index 0.
                    updateLiveDataRegistration(0, vmLotteryWinner);


                    if (vmLotteryWinner != null) {
                        // read vm.lotteryWinner.getValue()
                        vmLotteryWinnerD = vmLotteryWinner.getValue();
                    }


                    // With no model, no LiveData or no winner yet, name and imageUrl stay null and
                    // are passed on as null below.
                    if (vmLotteryWinnerD != null) {
                        // read vm.lotteryWinner.getValue().name
                        vmLotteryWinnerNameJavaLangString = vmLotteryWinnerD.name;
                        // read vm.lotteryWinner.getValue().imageUrl
                        vmLotteryWinnerImageUrlJavaLangString = vmLotteryWinnerD.imageUrl;
                    }
            }
            // Mask 0x62 selects the state group, driven by bit 0x2, a new model or a full bind.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.state
                        vmState = vm.getState();
                    }
                    updateLiveDataRegistration(1, vmState);


                    // With a null state, whether there is no model or no value yet, every
                    // comparison below is false and all seven panels are hidden. Each flag is true
                    // only when the state is that exact constant, since the comparisons test
                    // identity.
                    if (vmState != null) {
                        // read vm.state.getValue()
                        vmStateD = vmState.getValue();
                    }


                    // read vm.state.getValue() == (me.melnedor.base.fragments.action.LotteryViewModel.State.WINNER)
                    vmStateWinner = (vmStateD) == (me.melnedor.base.fragments.action.LotteryViewModel.State.WINNER);
                    // read vm.state.getValue() == (me.melnedor.base.fragments.action.LotteryViewModel.State.CAPTURING)
                    vmStateCapturing = (vmStateD) == (me.melnedor.base.fragments.action.LotteryViewModel.State.CAPTURING);
                    // read vm.state.getValue() == (me.melnedor.base.fragments.action.LotteryViewModel.State.START)
                    vmStateStart = (vmStateD) == (me.melnedor.base.fragments.action.LotteryViewModel.State.START);
                    // read vm.state.getValue() == (me.melnedor.base.fragments.action.LotteryViewModel.State.CHECKING)
                    vmStateChecking = (vmStateD) == (me.melnedor.base.fragments.action.LotteryViewModel.State.CHECKING);
                    // read vm.state.getValue() == (me.melnedor.base.fragments.action.LotteryViewModel.State.LOTTERY)
                    vmStateLottery = (vmStateD) == (me.melnedor.base.fragments.action.LotteryViewModel.State.LOTTERY);
                    // read vm.state.getValue() == (me.melnedor.base.fragments.action.LotteryViewModel.State.LOSER_TRY_AGAIN)
                    vmStateLoserTryAgain = (vmStateD) == (me.melnedor.base.fragments.action.LotteryViewModel.State.LOSER_TRY_AGAIN);
                    // read vm.state.getValue() == (me.melnedor.base.fragments.action.LotteryViewModel.State.LOSER)
                    vmStateLoser = (vmStateD) == (me.melnedor.base.fragments.action.LotteryViewModel.State.LOSER);
            }
            // Mask 0x64 selects the checkbox group; safeUnbox turns a null value into false, so a
            // missing model or value leaves the box unchecked.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.checkboxTerms
                        vmCheckboxTerms = vm.getCheckboxTerms();
                    }
                    updateLiveDataRegistration(2, vmCheckboxTerms);


                    if (vmCheckboxTerms != null) {
                        // read vm.checkboxTerms.getValue()
                        vmCheckboxTermsD = vmCheckboxTerms.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.checkboxTerms.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmCheckboxTermsD = androidx.databinding.ViewDataBinding.safeUnbox(vmCheckboxTermsD);
            }
            // Mask 0x68 selects the lottery group; only the description field is read.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.lottery
                        vmLottery = vm.getLottery();
                    }
                    updateLiveDataRegistration(3, vmLottery);


                    if (vmLottery != null) {
                        // read vm.lottery.getValue()
                        vmLotteryD = vmLottery.getValue();
                    }


                    if (vmLotteryD != null) {
                        // read vm.lottery.getValue().description
                        vmLotteryDescriptionJavaLangString = vmLotteryD.description;
                    }
            }
            // Mask 0x70 selects the loading group; notVmLoading is true for both a false and a
            // null loading value, since safeUnbox maps null to false.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.getLoading();
                    }
                    updateLiveDataRegistration(4, vmLoading);


                    if (vmLoading != null) {
                        // read vm.loading.getValue()
                        vmLoadingD = vmLoading.getValue();
                    }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.loading.getValue())
                    notVmLoading = !androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingD);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are attached only on a full bind (0x40). They read mVm when fired, so
            // setVm alone does not need to attach them again.
            this.bottomTryAgain.setOnClickListener(mCallback5);
            this.buttonCapture.setOnClickListener(mCallback1);
            this.buttonLottery.setOnClickListener(mCallback3);
            this.buttonViewTerms.setOnClickListener(mCallback4);
            // The checkbox gets no plain OnCheckedChangeListener, only the inverse listener that
            // writes its state back into the model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkLottery, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkLotteryandroidCheckedAttrChanged);
            this.mboundView6.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Comparing first skips a redundant setChecked, for example after the user's tap has
            // already been written back through checkLotteryandroidCheckedAttrChanged.
            if (this.checkLottery.isChecked() != androidxDatabindingViewDataBindingSafeUnboxVmCheckboxTermsD) {
                this.checkLottery.setChecked(androidxDatabindingViewDataBindingSafeUnboxVmCheckboxTermsD);
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Name and image come from the same winner snapshot, so a null winner sets null text
            // and passes a null URL to loadImage.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextWinner, vmLotteryWinnerNameJavaLangString);
            me.melnedor.base.views.bindings.ImageViewKt.loadImage(this.imageWinner, vmLotteryWinnerImageUrlJavaLangString);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Each state panel gets the flag of one State constant: mboundView1 START,
            // mboundView14 CHECKING, mboundView15 WINNER, mboundView18 LOSER, mboundView19
            // LOSER_TRY_AGAIN, mboundView5 CAPTURING and mboundView7 LOTTERY.
            me.melnedor.base.views.bindings.ViewKt.setVisibleOrGone(this.mboundView1, vmStateStart);
            me.melnedor.base.views.bindings.ViewKt.setVisibleOrGone(this.mboundView14, vmStateChecking);
            me.melnedor.base.views.bindings.ViewKt.setVisibleOrGone(this.mboundView15, vmStateWinner);
            me.melnedor.base.views.bindings.ViewKt.setVisibleOrGone(this.mboundView18, vmStateLoser);
            me.melnedor.base.views.bindings.ViewKt.setVisibleOrGone(this.mboundView19, vmStateLoserTryAgain);
            me.melnedor.base.views.bindings.ViewKt.setVisibleOrGone(this.mboundView5, vmStateCapturing);
            me.melnedor.base.views.bindings.ViewKt.setVisibleOrGone(this.mboundView7, vmStateLottery);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Both progress bars receive the raw Boolean, which may be null, while the two scroll
            // views receive the negated, null-safe notVmLoading.
            me.melnedor.base.views.bindings.ViewKt.setVisibleOrGone(this.mboundView13, vmLoadingD);
            me.melnedor.base.views.bindings.ViewKt.setVisibleOrGone(this.mboundView4, vmLoadingD);
            me.melnedor.base.views.bindings.ViewKt.setVisibleOrInvisible(this.textLotteryScroll, notVmLoading);
            me.melnedor.base.views.bindings.ViewKt.setVisibleOrInvisible(this.textStartScroll, notVmLoading);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The lottery description goes through showHtml into mboundView9; null is passed when
            // there is no lottery.
            me.melnedor.base.views.bindings.TextViewKt.showHtml(this.mboundView9, vmLotteryDescriptionJavaLangString);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id each click listener was built with: 1 capture (buttonCapture), 2
        // flipCamera (mboundView6), 3 checkPremio (buttonLottery), 4 viewTerms (buttonViewTerms)
        // and 5 tryAgain (bottomTryAgain). Every case reads mVm once and does nothing when no
        // model is set, and an unmatched id is ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // vm
                me.melnedor.base.fragments.action.LotteryViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.flipCamera();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                me.melnedor.base.fragments.action.LotteryViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // This handler changes no views itself; any visible result comes from what
                    // tryAgain posts to the model's LiveData, which reaches the views through
                    // onFieldChange and executeBindings.
                    vm.tryAgain();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm
                me.melnedor.base.fragments.action.LotteryViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.capture();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                me.melnedor.base.fragments.action.LotteryViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.viewTerms();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                me.melnedor.base.fragments.action.LotteryViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.checkPremio();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.lotteryWinner
        flag 1 (0x2L): vm.state
        flag 2 (0x4L): vm.checkboxTerms
        flag 3 (0x8L): vm.lottery
        flag 4 (0x10L): vm.loading
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
