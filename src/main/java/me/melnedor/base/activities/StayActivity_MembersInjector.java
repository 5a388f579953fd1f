/*
 * injectMembers takes a CoreWrapper from the provider and passes it to the static
 * injectCoreWrapper, which sets the activity's field. create wraps the constructor.
 */
package me.melnedor.base.activities;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the coreWrapper field of a StayActivity from its provider, read again at every injection.
 */
public final class StayActivity_MembersInjector implements MembersInjector<StayActivity> {
  private final Provider<CoreWrapper> coreWrapperProvider;

  public StayActivity_MembersInjector(Provider<CoreWrapper> coreWrapperProvider) {
    this.coreWrapperProvider = coreWrapperProvider;
  }

  public static MembersInjector<StayActivity> create(Provider<CoreWrapper> coreWrapperProvider) {
    return new StayActivity_MembersInjector(coreWrapperProvider);
  }

  @Override
  public void injectMembers(StayActivity instance) {
    injectCoreWrapper(instance, coreWrapperProvider.get());
  }

  public static void injectCoreWrapper(StayActivity instance, CoreWrapper coreWrapper) {
    // A plain field write, which requires StayActivity's coreWrapper to stay non-private and in
    // this package. A null value is not rejected.
    instance.coreWrapper = coreWrapper;
  }
}
