/*
 * Fills a LoyaltyFragment's injectable fields through dagger.MembersInjector. injectMembers draws
 * one CoreWrapper from each of two providers, passes the first to
 * BaseFragment_MembersInjector.injectCoreWrapper and writes the second into LoyaltyFragment's own
 * coreWrapper field through the static helper.
 */
package me.melnedor.base.fragments.loyalty;

import com.zenrezo.core.CoreWrapper;

import me.melnedor.base.fragments.BaseFragment_MembersInjector;

public final class LoyaltyFragment_MembersInjector implements dagger.MembersInjector<LoyaltyFragment> {
  private final javax.inject.Provider<CoreWrapper> coreWrapperProvider;

  private final javax.inject.Provider<CoreWrapper> coreWrapperProvider2;

  public LoyaltyFragment_MembersInjector(javax.inject.Provider<CoreWrapper> coreWrapperProvider,
      javax.inject.Provider<CoreWrapper> coreWrapperProvider2) {
    this.coreWrapperProvider = coreWrapperProvider;
    this.coreWrapperProvider2 = coreWrapperProvider2;
  }

  public static dagger.MembersInjector<LoyaltyFragment> create(
      javax.inject.Provider<CoreWrapper> coreWrapperProvider,
      javax.inject.Provider<CoreWrapper> coreWrapperProvider2) {
    return new LoyaltyFragment_MembersInjector(coreWrapperProvider, coreWrapperProvider2);
  }

  @Override
  public void injectMembers(LoyaltyFragment instance) {
    // The base-class injector runs first, so the inherited member is set before the subclass
    // field.
    BaseFragment_MembersInjector.injectCoreWrapper(instance, coreWrapperProvider.get());
    injectCoreWrapper(instance, coreWrapperProvider2.get());
  }

  /**
   * Assigns the field directly, so LoyaltyFragment.coreWrapper must stay accessible from this
   * package.
   */
  public static void injectCoreWrapper(LoyaltyFragment instance, CoreWrapper coreWrapper) {
    instance.coreWrapper = coreWrapper;
  }
}
