/*
 * Dagger members injector for ShopBrowserFragment: create stores the two providers, and each
 * injectMembers call takes one value from each and writes both into the instance.
 */
package me.melnedor.base.fragments.tickets;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.melnedor.base.fragments.BaseFragment_MembersInjector;

/**
 * Fills coreWrapper twice, each from its own provider: the BaseFragment field through its
 * injector, then the field ShopBrowserFragment declares itself.
 */
public final class ShopBrowserFragment_MembersInjector implements MembersInjector<ShopBrowserFragment> {
  private final Provider<CoreWrapper> coreWrapperProvider;

  /**
   * Separate provider for the subclass's own field, kept apart from the one used for the
   * BaseFragment field.
   */
  private final Provider<CoreWrapper> coreWrapperProvider2;

  public ShopBrowserFragment_MembersInjector(Provider<CoreWrapper> coreWrapperProvider,
      Provider<CoreWrapper> coreWrapperProvider2) {
    this.coreWrapperProvider = coreWrapperProvider;
    this.coreWrapperProvider2 = coreWrapperProvider2;
  }

  public static MembersInjector<ShopBrowserFragment> create(Provider<CoreWrapper> coreWrapperProvider,
      Provider<CoreWrapper> coreWrapperProvider2) {
    return new ShopBrowserFragment_MembersInjector(coreWrapperProvider, coreWrapperProvider2);
  }

  @Override
  public void injectMembers(ShopBrowserFragment instance) {
    // The BaseFragment field is written first and the subclass field second; each call asks its
    // provider again for a value.
    BaseFragment_MembersInjector.injectCoreWrapper(instance, coreWrapperProvider.get());
    injectCoreWrapper(instance, coreWrapperProvider2.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package.
   */
  public static void injectCoreWrapper(ShopBrowserFragment instance, CoreWrapper coreWrapper) {
    instance.coreWrapper = coreWrapper;
  }
}
