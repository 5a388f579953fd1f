/*
 * Base for UserDataRegisterFragment that wires it into Hilt. On attach it wraps the host context
 * in a component context once, then injects fields once through the fragment component, which
 * componentManager builds lazily. getContext and onGetLayoutInflater hand out the wrapped context,
 * and the default ViewModel factory is routed through Hilt's fragment factory. Both onAttach
 * overloads call initializeComponentContext before inject.
 */
package me.melnedor.base.fragments.userDataRegister;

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

public abstract class Hilt_UserDataRegisterFragment extends BaseFragment implements
        GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    /**
     * Volatile so the unlocked first check in componentManager never sees a half-built manager;
     * the lock then makes sure only one is created.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call inject, so this flag limits field injection to a single run per
     * instance.
     */
    private boolean injected = false;
    private boolean disableGetContextFix;

    private void initializeComponentContext() {
        // The wrapper is built only on the first attach and reused afterwards, which is why
        // onAttach(Activity) checks that it belongs to the same activity.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * @return The component manager for this.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Once detached, super.getContext() is null and this returns null like a plain fragment;
        // with the fix disabled it keeps returning the stored wrapper instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((UserDataRegisterFragment_GeneratedInjector) generatedComponent()).injectUserDataRegisterFragment(
                    UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Passes on the first attach (no wrapper yet) or on a repeat attach to the same activity;
        // a different activity fails the check with the given message.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // Cloning with the wrapped context gives views inflated by this fragment the Hilt-wrapped
        // context rather than the plain one.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
