/*
 * Dagger member injection for CouponDialog: create or the constructor wraps a CoreWrapper
 * provider, and each injectMembers call takes one value from it and hands it to the static
 * injectCoreWrapper, which assigns the field.
 */
package me.melnedor.base.dialogs;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the coreWrapper field of a CouponDialog from its provider, read again at every injection.
 */
public final class CouponDialog_MembersInjector implements MembersInjector<CouponDialog> {
  private final Provider<CoreWrapper> coreWrapperProvider;

  public CouponDialog_MembersInjector(Provider<CoreWrapper> coreWrapperProvider) {
    this.coreWrapperProvider = coreWrapperProvider;
  }

  public static MembersInjector<CouponDialog> create(Provider<CoreWrapper> coreWrapperProvider) {
    return new CouponDialog_MembersInjector(coreWrapperProvider);
  }

  @Override
  public void injectMembers(CouponDialog instance) {
    injectCoreWrapper(instance, coreWrapperProvider.get());
  }

  /**
   * Assigns the field directly, so coreWrapper in CouponDialog can't be private.
   */
  public static void injectCoreWrapper(CouponDialog instance, CoreWrapper coreWrapper) {
    instance.coreWrapper = coreWrapper;
  }
}
