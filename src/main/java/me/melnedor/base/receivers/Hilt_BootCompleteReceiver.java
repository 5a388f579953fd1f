package me.melnedor.base.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for BootCompleteReceiver. A receiver has no component of its own: the first
 * onReceive injects it from the application's component.
 */
public abstract class Hilt_BootCompleteReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  /**
   * Locked, so two broadcasts arriving together inject only once.
   */
  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((BootCompleteReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectBootCompleteReceiver(UnsafeCasts.<BootCompleteReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
