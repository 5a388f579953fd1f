/*
 * Connects ProposalDetailsFragment to Hilt injection. Attaching builds one context wrapper from
 * the host and injects the fragment once, through the component of a FragmentComponentManager
 * created on first use. getContext and the layout inflater expose the wrapped context so lookups
 * reach the fragment's component, and the default ViewModel factory goes through Hilt's fragment
 * factory.
 */
package me.melnedor.base.fragments.proposal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import me.melnedor.base.fragments.BaseFragment;

abstract class Hilt_ProposalDetailsFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Set on first initialization and never replaced, so every later getContext call returns the
     * same wrapper.
     */
    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();
    /**
     * Taken from the host context together with the wrapper; true means getContext keeps serving
     * the wrapper once the fragment is detached.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;
    /**
     * Marked volatile because componentManager() reads it outside the lock; without that, another
     * thread could see a manager that is only partly built.
     */
    private volatile FragmentComponentManager componentManager;

    public Hilt_ProposalDetailsFragment() {

    }

    /**
     * The null guard means only the first attached context is wrapped; later calls leave both the
     * wrapper and the flag unchanged.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * final here, so subclasses cannot swap the component used for injection.
     */
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // If the fragment is detached and the fix is enabled, this returns null as a plain
        // fragment would; otherwise it returns the stored wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is set before injectProposalDetailsFragment runs, so the injection is attempted at
     * most once even if onAttach fires again or the call throws.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ProposalDetailsFragment_GeneratedInjector) this.generatedComponent()).injectProposalDetailsFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.componentContext;
        // Fails when a second attach comes from another activity than the stored wrapper's; on the
        // first attach the wrapper is null and the check passes.
        Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation goes through a clone bound to a component-aware wrapper so inflated views can
        // reach Hilt bindings.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * final and lazily built; the second null check inside the lock ensures that only one manager
     * is ever assigned when threads race.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }

            }
        }

        return this.componentManager;
    }
}
