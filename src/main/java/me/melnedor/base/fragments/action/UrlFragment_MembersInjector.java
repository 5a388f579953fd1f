/*
 * Dagger member injector for UrlFragment. It holds two providers for CoreWrapper, because both the
 * base fragment and UrlFragment declare an injected coreWrapper field. injectMembers fills the
 * base-class field first, then this class's own field, with a separate get call for each.
 */
package me.melnedor.base.fragments.action;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.melnedor.base.fragments.BaseFragment_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UrlFragment_MembersInjector implements MembersInjector<UrlFragment> {
  private final Provider<CoreWrapper> baseCoreWrapperProvider;

  private final Provider<CoreWrapper> coreWrapperProvider;

  public UrlFragment_MembersInjector(Provider<CoreWrapper> baseCoreWrapperProvider,
      Provider<CoreWrapper> coreWrapperProvider) {
    this.baseCoreWrapperProvider = baseCoreWrapperProvider;
    this.coreWrapperProvider = coreWrapperProvider;
  }

  // Static factory matching the constructor, so generated components can build the injector from
  // the two providers.
  public static MembersInjector<UrlFragment> create(
      Provider<CoreWrapper> baseCoreWrapperProvider, Provider<CoreWrapper> coreWrapperProvider) {
    return new UrlFragment_MembersInjector(baseCoreWrapperProvider, coreWrapperProvider);
  }

  @Override
  public void injectMembers(UrlFragment instance) {
    BaseFragment_MembersInjector.injectCoreWrapper(instance, baseCoreWrapperProvider.get());
    injectCoreWrapper(instance, coreWrapperProvider.get());
  }

  // Writes the package-visible field directly, which is why this class lives in the same package
  // as UrlFragment.
  public static void injectCoreWrapper(UrlFragment instance, CoreWrapper coreWrapper) {
    instance.coreWrapper = coreWrapper;
  }
}
