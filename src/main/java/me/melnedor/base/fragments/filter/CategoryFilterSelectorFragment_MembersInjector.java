/*
 * Does the same two-step CoreWrapper injection for CategoryFilterSelectorFragment. The first
 * provider's instance goes through BaseFragment_MembersInjector, then the second is assigned to
 * the fragment's own coreWrapper field.
 */
package me.melnedor.base.fragments.filter;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.melnedor.base.fragments.BaseFragment_MembersInjector;

public final class CategoryFilterSelectorFragment_MembersInjector implements MembersInjector<CategoryFilterSelectorFragment> {
  private final Provider<CoreWrapper> coreWrapperProvider;

  private final Provider<CoreWrapper> coreWrapperProvider2;

  public CategoryFilterSelectorFragment_MembersInjector(Provider<CoreWrapper> coreWrapperProvider,
      Provider<CoreWrapper> coreWrapperProvider2) {
    this.coreWrapperProvider = coreWrapperProvider;
    this.coreWrapperProvider2 = coreWrapperProvider2;
  }

  public static MembersInjector<CategoryFilterSelectorFragment> create(
      Provider<CoreWrapper> coreWrapperProvider, Provider<CoreWrapper> coreWrapperProvider2) {
    return new CategoryFilterSelectorFragment_MembersInjector(coreWrapperProvider, coreWrapperProvider2);
  }

  @Override
  public void injectMembers(CategoryFilterSelectorFragment instance) {
    // The two get() calls are separate, so the base and subclass fields can receive different
    // instances, depending on the providers' scope.
    BaseFragment_MembersInjector.injectCoreWrapper(instance, coreWrapperProvider.get());
    injectCoreWrapper(instance, coreWrapperProvider2.get());
  }

  /**
   * Assigns the field directly, so the fragment's coreWrapper must stay visible within the
   * package.
   */
  public static void injectCoreWrapper(CategoryFilterSelectorFragment instance,
      CoreWrapper coreWrapper) {
    instance.coreWrapper = coreWrapper;
  }
}
