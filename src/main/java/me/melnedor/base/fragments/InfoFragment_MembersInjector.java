/*
 * Fills both coreWrapper fields of an InfoFragment. injectMembers performs two provider lookups,
 * and the static setter lets other injectors assign InfoFragment's own field directly.
 */
package me.melnedor.base.fragments;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills coreWrapper twice, each from its own provider: the BaseFragment field through its
 * injector, then the field InfoFragment declares itself.
 */
public final class InfoFragment_MembersInjector implements MembersInjector<InfoFragment> {
  /**
   * Supplies the field declared in BaseFragment.
   */
  private final Provider<CoreWrapper> coreWrapperProvider;

  /**
   * Supplies the field InfoFragment declares, which hides the BaseFragment field of the same name.
   */
  private final Provider<CoreWrapper> coreWrapperProvider2;

  public InfoFragment_MembersInjector(Provider<CoreWrapper> coreWrapperProvider,
      Provider<CoreWrapper> coreWrapperProvider2) {
    this.coreWrapperProvider = coreWrapperProvider;
    this.coreWrapperProvider2 = coreWrapperProvider2;
  }

  public static MembersInjector<InfoFragment> create(Provider<CoreWrapper> coreWrapperProvider,
      Provider<CoreWrapper> coreWrapperProvider2) {
    return new InfoFragment_MembersInjector(coreWrapperProvider, coreWrapperProvider2);
  }

  @Override
  public void injectMembers(InfoFragment instance) {
    // The parent field is set first, and the subclass field second, so each declaration receives
    // its own value.
    BaseFragment_MembersInjector.injectCoreWrapper(instance, coreWrapperProvider.get());
    injectCoreWrapper(instance, coreWrapperProvider2.get());
  }

  public static void injectCoreWrapper(InfoFragment instance, CoreWrapper coreWrapper) {
    instance.coreWrapper = coreWrapper;
  }
}
