/*
 * Exposes the GiftVoucherViewModel key string as an injectable provider. Both get and provide
 * delegate to KeyModule.provide and reject a null result, and create returns one shared instance.
 */
package me.melnedor.base.fragments.giftCard;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GiftVoucherViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GiftVoucherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = GiftVoucherViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Java initializes the holder class on first access to INSTANCE, which gives a lazily created
     * singleton without locking.
     */
    private static final GiftVoucherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GiftVoucherViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
