/*
 * Base class for CommercesMapFragment that connects it to Hilt. On attach it wraps the host
 * context in a component context, then injects the fragment once through a fragment component
 * created lazily by a FragmentComponentManager. getContext, the layout inflater and the default
 * view model factory are overridden so that views and view models see Hilt's wrapped context and
 * factory. componentContext and the injected flag outlive a detach, so a re-attach to a different
 * activity fails the state check.
 */
package me.melnedor.base.fragments.commercesMap;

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

public abstract class Hilt_CommercesMapFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Wraps the host context for Hilt; it is set on the first attach and never cleared.
   */
  private ContextWrapper componentContext;

  /**
   * Declared volatile so the double-checked creation in componentManager publishes a fully built
   * manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * When true, getContext keeps returning the wrapper even after the fragment's own context has
   * become null.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked read skips the lock once the manager is set, and the
    // second check stops two threads that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Runs only once because of the null check, so the fix flag comes from the first context
      // attached.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach with the fix enabled, a null base context yields null rather
    // than the old wrapper; with the fix disabled, the wrapper from the earlier attach is still
    // returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A wrapper from an earlier attach must belong to this same activity; attaching to another
    // activity throws IllegalStateException, because injection already used the first component.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public void inject() {
    // The flag is set before injecting, so a second call, whether from both onAttach overloads or
    // from a re-attach, does not inject again.
    if (!injected) {
      injected = true;
      ((CommercesMapFragment_GeneratedInjector) generatedComponent()).injectCommercesMapFragment(UnsafeCasts.<CommercesMapFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a Hilt context wrapper so that views inflated by this fragment get
    // the fragment component's context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
