/*
 * Dagger hands a MapCouponActivity to injectMembers. That method takes one CoreWrapper from the
 * stored provider and passes it to the static injectCoreWrapper, which can also be called on its
 * own with a value already in hand.
 */
package me.melnedor.base.mapcoupon;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the coreWrapper field of a MapCouponActivity from its provider, read again at every injection.
 */
public final class MapCouponActivity_MembersInjector implements MembersInjector<MapCouponActivity> {
  private final Provider<CoreWrapper> coreWrapperProvider;

  public MapCouponActivity_MembersInjector(Provider<CoreWrapper> coreWrapperProvider) {
    this.coreWrapperProvider = coreWrapperProvider;
  }

  public static MembersInjector<MapCouponActivity> create(Provider<CoreWrapper> coreWrapperProvider) {
    return new MapCouponActivity_MembersInjector(coreWrapperProvider);
  }

  @Override
  public void injectMembers(MapCouponActivity instance) {
    injectCoreWrapper(instance, coreWrapperProvider.get());
  }

  public static void injectCoreWrapper(MapCouponActivity instance, CoreWrapper coreWrapper) {
    // Writes the field with no check, so a null is stored as given, and the field must stay
    // reachable from this package.
    instance.coreWrapper = coreWrapper;
  }
}
