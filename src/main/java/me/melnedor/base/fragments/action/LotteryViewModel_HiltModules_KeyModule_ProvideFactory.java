/*
 * Supplies the LotteryViewModel key string through a single shared factory that checks the value
 * is not null.
 */
package me.melnedor.base.fragments.action;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LotteryViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LotteryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded on the first call, so the one instance is created lazily.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = LotteryViewModel_HiltModules.KeyModule.provide();
    // Throws if the module ever returns null, rather than passing null into the key set.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final LotteryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LotteryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
