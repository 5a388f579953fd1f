/*
 * Provider for the CommercesMapViewModel key string. get and the static provide both return
 * KeyModule.provide's value after a null check, and create returns one shared instance held in
 * InstanceHolder.
 */
package me.melnedor.base.fragments.commercesMap;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommercesMapViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static CommercesMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns the KeyModule key unchanged after passing it to Preconditions.checkNotNullFromProvides.
   */
  public static String provide() {
    String key = CommercesMapViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * INSTANCE is built when this holder class is first loaded, on the first create call, which
   * gives a single lazy instance without locking.
   */
  public static final class InstanceHolder {
    private static final CommercesMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommercesMapViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
