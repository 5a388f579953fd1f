/*
 * Base class for the messaging service that builds its injection component and fills the service's
 * fields. onCreate calls inject before the superclass's onCreate, and inject reaches the component
 * through generatedComponent, which creates the component manager on first use. The injected flag
 * makes any later inject call do nothing.
 */
package me.melnedor.base.services;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for FirebaseMessagingService. The service component is built lazily and injects the
 * service once, in onCreate, before the service's own work.
 */
public abstract class Hilt_FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_FirebaseMessagingService() {
    super();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes first so the fields are already set when the superclass's start-up runs.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked lock: the volatile field lets later calls skip the lock, and the second null
    // check stops two threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is raised before the injection call, so a call into inject made during injection
      // returns at once.
      injected = true;
      ((FirebaseMessagingService_GeneratedInjector) this.generatedComponent()).injectFirebaseMessagingService(UnsafeCasts.<FirebaseMessagingService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }
}
