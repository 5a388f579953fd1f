/*
 * Connects BaseProposalsFragment to Hilt injection. On attach it wraps the host context once and
 * injects the fragment through the component of a lazily built FragmentComponentManager, and the
 * injected flag limits this to once per instance. getContext and onGetLayoutInflater return
 * Hilt-aware wrappers so lookups and inflated views reach the fragment's component, and the
 * default ViewModel factory is wrapped by Hilt in the same way.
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

abstract class Hilt_BaseProposalsFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Built from the first attached context and then reused; getContext returns this instead of
     * the raw host context.
     */
    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();
    /**
     * Read from the host context when the wrapper is first built; when true, getContext keeps
     * returning the stored wrapper even after detach.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;
    /**
     * volatile so the double-checked locking in componentManager() hands other threads a fully
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;

    public Hilt_BaseProposalsFragment() {

    }

    /**
     * Runs only while the wrapper is null, so a later attach keeps the first wrapper and the flag
     * read with it.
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

    public Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: after detach super.getContext() is null; with the flag false this returns null,
        // and with it true it falls through and returns the stored wrapper.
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
     * The flag is set before the injector runs, so a repeated attach, or one after a failed
     * injection, does not inject again.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((BaseProposalsFragment_GeneratedInjector) this.generatedComponent()).injectBaseProposalsFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.componentContext;
        // Rejects re-attaching to an activity other than the one the stored wrapper came from; the
        // first attach passes because the wrapper is still null.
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
        // Cloning the inflater around a component-aware wrapper lets views inflated by this
        // fragment reach its Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Double-checked locking: the outer read skips the lock once the field is set, and the inner
     * check stops two threads that both saw null from each creating a manager.
     */
    public FragmentComponentManager componentManager() {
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
