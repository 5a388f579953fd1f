/*
 * create() pairs two CoreWrapper providers with this injector, and injectMembers asks each of them
 * for a value on every call, so whether both fields hold the same object depends on how the
 * providers are scoped.
 */
package me.melnedor.base.fragments.action;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.melnedor.base.fragments.BaseFragment_MembersInjector;

/**
 * Fills coreWrapper twice, each from its own provider: the BaseFragment field through its
 * injector, then the field TaoHotSpotConnectionFragment declares itself.
 */
public final class TaoHotSpotConnectionFragment_MembersInjector implements MembersInjector<TaoHotSpotConnectionFragment> {
  private final Provider<CoreWrapper> coreWrapperProvider;

  private final Provider<CoreWrapper> coreWrapperProvider2;

  public TaoHotSpotConnectionFragment_MembersInjector(Provider<CoreWrapper> coreWrapperProvider,
      Provider<CoreWrapper> coreWrapperProvider2) {
    this.coreWrapperProvider = coreWrapperProvider;
    this.coreWrapperProvider2 = coreWrapperProvider2;
  }

  public static MembersInjector<TaoHotSpotConnectionFragment> create(Provider<CoreWrapper> coreWrapperProvider,
      Provider<CoreWrapper> coreWrapperProvider2) {
    return new TaoHotSpotConnectionFragment_MembersInjector(coreWrapperProvider, coreWrapperProvider2);
  }

  @Override
  public void injectMembers(TaoHotSpotConnectionFragment instance) {
    // The inherited field is filled first, then the subclass's own.
    BaseFragment_MembersInjector.injectCoreWrapper(instance, coreWrapperProvider.get());
    injectCoreWrapper(instance, coreWrapperProvider2.get());
  }

  /**
   * Writes the field directly, so coreWrapper must stay non-private.
   */
  public static void injectCoreWrapper(TaoHotSpotConnectionFragment instance, CoreWrapper coreWrapper) {
    // The static type here is TaoHotSpotConnectionFragment, so this assignment reaches the field
    // that class declares, which hides the BaseFragment field of the same name.
    instance.coreWrapper = coreWrapper;
  }
}
