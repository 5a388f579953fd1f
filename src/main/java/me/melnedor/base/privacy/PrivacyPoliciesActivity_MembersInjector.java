/*
 * injectMembers is the route Dagger takes for a PrivacyPoliciesActivity. It reads the provider
 * once, then calls the static injectCoreWrapper, which does the actual write and needs no instance
 * of this class.
 */
package me.melnedor.base.privacy;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the coreWrapper field of a PrivacyPoliciesActivity from its provider, read again at every injection.
 */
public final class PrivacyPoliciesActivity_MembersInjector implements MembersInjector<PrivacyPoliciesActivity> {
  /**
   * Kept unchanged for this object's life; create is only a shorthand for the constructor.
   */
  private final Provider<CoreWrapper> coreWrapperProvider;

  public PrivacyPoliciesActivity_MembersInjector(Provider<CoreWrapper> coreWrapperProvider) {
    this.coreWrapperProvider = coreWrapperProvider;
  }

  public static MembersInjector<PrivacyPoliciesActivity> create(Provider<CoreWrapper> coreWrapperProvider) {
    return new PrivacyPoliciesActivity_MembersInjector(coreWrapperProvider);
  }

  @Override
  public void injectMembers(PrivacyPoliciesActivity instance) {
    injectCoreWrapper(instance, coreWrapperProvider.get());
  }

  public static void injectCoreWrapper(PrivacyPoliciesActivity instance, CoreWrapper coreWrapper) {
    instance.coreWrapper = coreWrapper;
  }
}
