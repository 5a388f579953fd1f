/*
 * Field injection for the coreWrapper dependency. create wraps a provider, and each injectMembers
 * call copies that provider's current value into the instance's coreWrapper field, which must be
 * visible in this package for the direct assignment to compile.
 */
package me.melnedor.base.activities;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the coreWrapper field of a CommunicationLocationPermissionActivity from its provider, read again at every injection.
 */
public final class CommunicationLocationPermissionActivity_MembersInjector implements MembersInjector<CommunicationLocationPermissionActivity> {
  private final Provider<CoreWrapper> coreWrapperProvider;

  public CommunicationLocationPermissionActivity_MembersInjector(Provider<CoreWrapper> coreWrapperProvider) {
    this.coreWrapperProvider = coreWrapperProvider;
  }

  public static MembersInjector<CommunicationLocationPermissionActivity> create(Provider<CoreWrapper> coreWrapperProvider) {
    return new CommunicationLocationPermissionActivity_MembersInjector(coreWrapperProvider);
  }

  @Override
  public void injectMembers(CommunicationLocationPermissionActivity instance) {
    injectCoreWrapper(instance, coreWrapperProvider.get());
  }

  /**
   * This is static, so code that already holds a CoreWrapper can set the field without a provider;
   * injectMembers uses the same assignment.
   */
  public static void injectCoreWrapper(CommunicationLocationPermissionActivity instance, CoreWrapper coreWrapper) {
    instance.coreWrapper = coreWrapper;
  }
}
