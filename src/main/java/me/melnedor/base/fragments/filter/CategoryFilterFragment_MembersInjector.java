/*
 * Sets the CoreWrapper dependencies of a CategoryFilterFragment through two separate providers.
 * injectMembers passes the first provider's instance to BaseFragment_MembersInjector and writes
 * the second into this class's own coreWrapper field, in that order.
 */
package me.melnedor.base.fragments.filter;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.melnedor.base.fragments.BaseFragment_MembersInjector;

public final class CategoryFilterFragment_MembersInjector implements MembersInjector<CategoryFilterFragment> {
  private final Provider<CoreWrapper> coreWrapperProvider;

  /**
   * Supplies only the coreWrapper field declared in CategoryFilterFragment; the first provider
   * serves the BaseFragment injector.
   */
  private final Provider<CoreWrapper> coreWrapperProvider2;

  public CategoryFilterFragment_MembersInjector(Provider<CoreWrapper> coreWrapperProvider,
      Provider<CoreWrapper> coreWrapperProvider2) {
    this.coreWrapperProvider = coreWrapperProvider;
    this.coreWrapperProvider2 = coreWrapperProvider2;
  }

  public static MembersInjector<CategoryFilterFragment> create(
      Provider<CoreWrapper> coreWrapperProvider, Provider<CoreWrapper> coreWrapperProvider2) {
    return new CategoryFilterFragment_MembersInjector(coreWrapperProvider, coreWrapperProvider2);
  }

  @Override
  public void injectMembers(CategoryFilterFragment instance) {
    BaseFragment_MembersInjector.injectCoreWrapper(instance, coreWrapperProvider.get());
    injectCoreWrapper(instance, coreWrapperProvider2.get());
  }

  /**
   * Writes straight to the package-private field, which is why the field cannot be private.
   */
  public static void injectCoreWrapper(CategoryFilterFragment instance, CoreWrapper coreWrapper) {
    instance.coreWrapper = coreWrapper;
  }
}
