/*
 * Injects the stamp loyalty card fragment's fields from two CoreWrapper providers, one for the
 * field declared in BaseFragment and one for the fragment's own coreWrapper field.
 */
package me.melnedor.base.fragments.loyalty.Stamps;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.melnedor.base.fragments.BaseFragment_MembersInjector;

public final class StampLoyaltyCardFragment_MembersInjector implements MembersInjector<StampLoyaltyCardFragment> {
  private final Provider<CoreWrapper> coreWrapperProvider;

  private final Provider<CoreWrapper> fragmentCoreWrapperProvider;

  public StampLoyaltyCardFragment_MembersInjector(Provider<CoreWrapper> coreWrapperProvider,
      Provider<CoreWrapper> fragmentCoreWrapperProvider) {
    this.coreWrapperProvider = coreWrapperProvider;
    this.fragmentCoreWrapperProvider = fragmentCoreWrapperProvider;
  }

  public static MembersInjector<StampLoyaltyCardFragment> create(
      Provider<CoreWrapper> coreWrapperProvider,
      Provider<CoreWrapper> fragmentCoreWrapperProvider) {
    return new StampLoyaltyCardFragment_MembersInjector(coreWrapperProvider, fragmentCoreWrapperProvider);
  }

  @Override
  public void injectMembers(StampLoyaltyCardFragment instance) {
    // The base class field is set first, then the subclass field; each call takes a value from its
    // provider at that moment.
    BaseFragment_MembersInjector.injectCoreWrapper(instance, coreWrapperProvider.get());
    injectCoreWrapper(instance, fragmentCoreWrapperProvider.get());
  }

  public static void injectCoreWrapper(StampLoyaltyCardFragment instance, CoreWrapper coreWrapper) {
    // Assigns the field directly, which needs it to be visible from this package.
    instance.coreWrapper = coreWrapper;
  }
}
