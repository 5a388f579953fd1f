/*
 * Connects the inflated user data registration screen to sixteen typed view fields. The id table
 * assigns slots 1 to 16, mapBindings fills a 17-slot array from the root, and the private
 * constructor passes those slots to the parent in table order while keeping the root
 * RelativeLayout from slot 0. Construction ends with invalidateAll; executeBindings then only
 * clears the dirty flags. Unlike the inbox and ranking bindings, the variable id accepted is
 * viewModel.
 */
package me.melnedor.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.melnedor.base.R;
import me.melnedor.base.fragments.userDataRegister.UserDataRegisterViewModel;

/**
 * Binds screen_user_data_register. Its views are found by id (slots 1 to 16); the view model is
 * held for the screen, the layout binds no expression to it.
 */
public class ScreenUserDataRegisterBindingImpl extends ScreenUserDataRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each slot here pairs with the cast at that index in the private constructor: for example
        // slot 4 is cast to LazyDatePicker and slot 5 to PageIndicatorView, so a changed view type
        // in the layout must change the cast too or fail with a ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.check_terms_text, 1);
        sViewsWithIds.put(R.id.checkbox_terms, 2);
        sViewsWithIds.put(R.id.continue_button, 3);
        sViewsWithIds.put(R.id.date_picker, 4);
        sViewsWithIds.put(R.id.dotsIndicator, 5);
        sViewsWithIds.put(R.id.edit_text1, 6);
        sViewsWithIds.put(R.id.gender_picker, 7);
        sViewsWithIds.put(R.id.laterButton, 8);
        sViewsWithIds.put(R.id.register_content, 9);
        sViewsWithIds.put(R.id.user_data_constraint, 10);
        sViewsWithIds.put(R.id.user_data_container, 11);
        sViewsWithIds.put(R.id.user_data_info_constraint, 12);
        sViewsWithIds.put(R.id.user_data_info_image, 13);
        sViewsWithIds.put(R.id.user_data_info_subtitle, 14);
        sViewsWithIds.put(R.id.user_data_info_title, 15);
        sViewsWithIds.put(R.id.visit_type_picker, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ScreenUserDataRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: 16 ids from the table plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ScreenUserDataRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, consistent with onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.Button) bindings[3]
            , (me.melnedor.base.common.widgets.LazyDatePicker) bindings[4]
            , (com.rd.PageIndicatorView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // Slot 0 is the root, distinct from register_content in slot 9.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag and calling setRootTag lets the library look this binding up
        // from the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value reports a pending rebind until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The accepted id is viewModel; passing vm here returns false.
        if (me.melnedor.base.BR.viewModel == variableId) {
            setViewModel((UserDataRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserDataRegisterViewModel ViewModel) {
        // Only kept for the screen; no flag is set and no rebind follows.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; hasPendingBindings turns false after it.
            mDirtyFlags = 0;
        }
        // The layout binds no expression: its views are only found by id.
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
