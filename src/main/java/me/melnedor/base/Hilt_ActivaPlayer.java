/*
 * Base Application class that owns the application-wide SingletonC component and fills in the
 * application's own fields at startup. The component manager builds the component on first
 * request, and onCreate uses it to run ActivaPlayer's injector once before the platform's
 * onCreate.
 */
package me.melnedor.base;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ActivaPlayer extends Application implements GeneratedComponentManagerHolder {
  /** Internal Hilt implementation, do not use. */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // Runs when the manager first needs the component; ApplicationContextModule gives singleton
      // bindings this Application as their Context.
      return DaggerActivaPlayer_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_ActivaPlayer.this))
              .build();
    }
  });

  public Hilt_ActivaPlayer() {
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  public void hiltInternalInject() {
    // The injected flag makes later calls a no-op, so fields are set only once; the unchecked cast
    // assumes the running application object is an ActivaPlayer.
    if (!injected) {
      injected = true;
      ((ActivaPlayer_GeneratedInjector) generatedComponent()).injectActivaPlayer(((ActivaPlayer) UnsafeCasts.<ActivaPlayer>unsafeCast(this)));
    }
  }
  private boolean injected = false;

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so fields such as coreWrapper are already set when
    // the subclass's own onCreate continues after its super call.
    hiltInternalInject();
    super.onCreate();
  }
}
