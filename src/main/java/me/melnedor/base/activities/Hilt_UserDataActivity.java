/*
 * Wires UserDataActivity into Hilt. A context-available listener triggers inject(), which casts
 * the component of a lazily built ActivityComponentManager to the UserDataActivity injector and
 * injects this activity once. onCreate fetches the SavedStateHandleHolder from the same manager if
 * the Application is a GeneratedComponentManager, and onDestroy clears it.
 * getDefaultViewModelProviderFactory lets Hilt wrap the default factory.
 */
package me.melnedor.base.activities;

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

abstract class Hilt_UserDataActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  /**
   * Dedicated lock for building componentManager, so the activity's own monitor is not used.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_UserDataActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Locks only while the manager is still null; the second check inside the lock keeps a second
    // thread from replacing the first one's manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    // Once set, the flag makes any further inject() call return at once.
    if (!injected) {
      injected = true;
      ((UserDataActivity_GeneratedInjector) this.generatedComponent()).injectUserDataActivity(UnsafeCasts.<UserDataActivity>unsafeCast(this));
    }
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Non-null only if initSavedStateHandleHolder assigned a holder in onCreate.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public Hilt_UserDataActivity(int contentLayoutId) {
    // The layout id goes to AppCompatActivity, and the injection listener is registered just as in
    // the no-argument constructor.
    super(contentLayoutId);
    _initHiltInternal();
  }
}
