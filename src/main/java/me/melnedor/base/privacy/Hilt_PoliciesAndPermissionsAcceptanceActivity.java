/*
 * Gives the policies acceptance activity Hilt field injection and Hilt-aware view model creation.
 * Each constructor registers a context-available listener, and that listener fires inside
 * super.onCreate, so injected fields are set before subclass code that follows super.onCreate. The
 * activity component manager is created lazily and shared by injection and the saved-state holder.
 * onCreate fetches that holder from the manager and onDestroy clears it.
 */
package me.melnedor.base.privacy;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_PoliciesAndPermissionsAcceptanceActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Created lazily with double-checked locking; volatile so a manager published by one thread is
   * seen fully constructed by others.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  // Track whether [inject] has been called.
  private boolean injected = false;

  public Hilt_PoliciesAndPermissionsAcceptanceActivity() {
    _initHiltInternal();
  }

  public Hilt_PoliciesAndPermissionsAcceptanceActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The outer check skips the lock once the manager exists; the inner check, under the lock,
    // stops two threads from each creating one.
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
   * Creates the ActivityComponentManager. Override to create custom component managers.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only while the holder reports itself invalid; a valid holder keeps the
      // extras it already has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the activity's default factory with Hilt's activity factory, so view models are
    // created through the Hilt-aware factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public void inject() {
    // The flag turns repeated calls into no-ops, so field injection runs at most once per
    // instance.
    if (!injected) {
      injected = true;
      ((PoliciesAndPermissionsAcceptanceActivity_GeneratedInjector) this.generatedComponent()).injectPoliciesAndPermissionsAcceptanceActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder is assigned only when the application is a Hilt component manager, so it can
    // still be null here.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
