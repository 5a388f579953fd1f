/*
 * Gives the stamp loyalty card fragment its Hilt injection: on attach it wraps the host context in
 * a component-aware wrapper, then injects the fragment once through a lazily created component
 * manager. getContext, the layout inflater and the default view model factory all route through
 * that wrapper or Hilt's factories, so views and view models created by the fragment resolve from
 * its component.
 */
package me.melnedor.base.fragments.loyalty.Stamps;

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

abstract class Hilt_StampLoyaltyCardFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Read from the host context when the wrapper is first created; while false, getContext returns
   * null once the fragment is detached.
   */
  private boolean disableGetContextFix;

  /**
   * Guards inject so the two onAttach overloads, which can both run for one attach, inject only
   * once.
   */
  private boolean injected = false;

  private ContextWrapper componentContext;

  /**
   * Default constructor for Fragment.
   */
  public Hilt_StampLoyaltyCardFragment() {
  }

  /**
   * Creates the wrapper only on first use, so later calls keep the first host context;
   * onAttach(Activity) checks that a later attach uses the same activity.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /*base=*/ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Fails with this message if an existing wrapper belongs to a different activity than the one
    // now attaching.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! " +
        "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Get the Hilt component manager for this Fragment.
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field creates one manager even when several threads
    // ask at once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a component-aware context, so views inflated for this fragment
    // receive a context tied to its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((StampLoyaltyCardFragment_GeneratedInjector) generatedComponent()).injectStampLoyaltyCardFragment(UnsafeCasts.<StampLoyaltyCardFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wrap the fragment's default factory with Hilt's view model factories.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
