/*
 * Fills the CoreWrapper fields of a LoyaltyCardFragment for Dagger. It holds two providers:
 * injectMembers calls BaseFragment_MembersInjector for the base-class field first, then sets the
 * fragment's own coreWrapper field, calling get once on each provider.
 */
package me.melnedor.base.fragments.profile;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.melnedor.base.fragments.BaseFragment_MembersInjector;

public final class LoyaltyCardFragment_MembersInjector
    implements MembersInjector<LoyaltyCardFragment> {
  private final Provider<CoreWrapper> baseCoreWrapperProvider;

  private final Provider<CoreWrapper> coreWrapperProvider;

  public LoyaltyCardFragment_MembersInjector(
      Provider<CoreWrapper> baseCoreWrapperProvider,
      Provider<CoreWrapper> coreWrapperProvider) {
    this.baseCoreWrapperProvider = baseCoreWrapperProvider;
    this.coreWrapperProvider = coreWrapperProvider;
  }

  public static MembersInjector<LoyaltyCardFragment> create(
      Provider<CoreWrapper> baseCoreWrapperProvider,
      Provider<CoreWrapper> coreWrapperProvider) {
    return new LoyaltyCardFragment_MembersInjector(baseCoreWrapperProvider, coreWrapperProvider);
  }

  /**
   * Writes the package-visible field directly, so it works without an injector instance.
   */
  public static void injectCoreWrapper(LoyaltyCardFragment instance, CoreWrapper coreWrapper) {
    instance.coreWrapper = coreWrapper;
  }

  @Override
  public void injectMembers(LoyaltyCardFragment instance) {
    BaseFragment_MembersInjector.injectCoreWrapper(instance, baseCoreWrapperProvider.get());
    injectCoreWrapper(instance, coreWrapperProvider.get());
  }
}
