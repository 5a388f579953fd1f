/*
 * Connects the inflated ranking screen to typed view fields, the same way as the inbox binding.
 * Three ids map to slots 1 to 3, the root RelativeLayout-free FrameLayout sits in slot 0, and the
 * constructor passes slots 1 to 3 to the parent in the order no_content, ranking_recycler,
 * search_text. invalidateAll runs once at construction; executeBindings only clears the dirty
 * flags, so hasPendingBindings is true only between those two calls. setVariable takes only the vm
 * id.
 */
package me.melnedor.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.melnedor.base.R;
import me.melnedor.base.fragments.proposal.ranking.RankingViewModel;

/**
 * Binds screen_ranking. Its views are found by id (slots 1 to 3); the view model is held for the
 * screen, the layout binds no expression to it.
 */
public class ScreenRankingBindingImpl extends ScreenRankingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The search field is an EditText here (slot 3), unlike the inbox screen's TextView; the
        // cast in the constructor must change with it.
        sViewsWithIds.put(R.id.no_content, 1);
        sViewsWithIds.put(R.id.ranking_recycler, 2);
        sViewsWithIds.put(R.id.search_text, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ScreenRankingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ScreenRankingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (me.melnedor.base.views.NoContentView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.EditText) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removing the root's tag and setting the root tag registers this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero means a rebind is pending until executeBindings resets it.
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
        if (me.melnedor.base.BR.vm == variableId) {
            setVm((RankingViewModel) variable);
        }
        else {
            // Ids other than vm return false; the caller then knows the variable does not belong
            // to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable RankingViewModel Vm) {
        // Stored without a rebind request, since nothing in executeBindings uses it.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The layout binds no expression: its views are only found by id.
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
