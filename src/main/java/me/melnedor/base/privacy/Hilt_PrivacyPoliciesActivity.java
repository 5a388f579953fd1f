/*
 * Gives the activity extending it Hilt field injection and Hilt-aware view model creation. Both
 * constructors register a listener that injects once the context is available, which happens
 * during super.onCreate. A lazily built activity component manager backs both injection and the
 * saved-state holder. The holder is fetched after super.onCreate returns and cleared in onDestroy.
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

abstract class Hilt_PrivacyPoliciesActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile plus the lock below give double-checked lazy creation, so concurrent callers get one
   * shared manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  // Track whether [inject] has been called.
  private boolean injected = false;

  public Hilt_PrivacyPoliciesActivity() {
    _initHiltInternal();
  }

  public Hilt_PrivacyPoliciesActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked read is the fast path; the locked re-check keeps a second thread from replacing
    // a manager that was just created.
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
      // The holder gets the default creation extras only when it is invalid, leaving a valid
      // holder untouched.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to Hilt's activity factory, handing it the superclass default factory to wrap.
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
    // Guarded by the flag, so a second context-available callback or explicit call does not inject
    // again.
    if (!injected) {
      injected = true;
      ((PrivacyPoliciesActivity_GeneratedInjector) this.generatedComponent()).injectPrivacyPoliciesActivity(UnsafeCasts.unsafeCast(this));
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
    // Null when the application was not a Hilt component manager at create time, since the holder
    // is then never fetched.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
