/*
 * Supplies the voucher detail view model's key string to Dagger: get and provide both read
 * KeyModule.provide and reject a null result, and create hands out one shared instance that
 * InstanceHolder builds lazily on first access.
 */
package me.melnedor.base.fragments.loyalty.activityVoucherdetail;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityVoucherDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static ActivityVoucherDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    String key = ActivityVoucherDetailViewModel_HiltModules.KeyModule.provide();
    // Throws a NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final ActivityVoucherDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActivityVoucherDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ActivityVoucherDetailViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
