/*
 * Connects PasswordRecoverActivity to Hilt. As soon as a context is available, the registered
 * listener injects the activity once, through the component of an ActivityComponentManager that is
 * created lazily under a lock. onCreate then takes the manager's SavedStateHandleHolder, but only
 * if the Application is a GeneratedComponentManager, and gives it creation extras if it is
 * invalid. onDestroy clears that holder, and ViewModels are built by Hilt's activity factory.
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

abstract class Hilt_PasswordRecoverActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Read outside the lock in componentManager(); volatile makes a manager published by another
   * thread fully visible.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_PasswordRecoverActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered from both constructors; the callback comes during super.onCreate, so fields are
    // injected before the subclass's onCreate continues.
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
    if (!injected) {
      injected = true;
      ((PasswordRecoverActivity_GeneratedInjector) this.generatedComponent()).injectPasswordRecoverActivity(UnsafeCasts.<PasswordRecoverActivity>unsafeCast(this));
    }
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  private void initSavedStateHandleHolder() {
    // Skipped when the Application is not a GeneratedComponentManager; the holder then stays null
    // and onDestroy clears nothing.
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
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass's default factory to Hilt's getActivityFactory, whose result serves
    // this activity's ViewModels.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public Hilt_PasswordRecoverActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }
}
