/*
 * Assigns BaseFragment's coreWrapper from a provider. injectMembers takes one value from the
 * provider on each call and hands it to the static injectCoreWrapper, which writes the
 * package-private field directly.
 */
package me.melnedor.base.fragments;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<CoreWrapper> coreWrapperProvider;

  public BaseFragment_MembersInjector(Provider<CoreWrapper> coreWrapperProvider) {
    this.coreWrapperProvider = coreWrapperProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<CoreWrapper> coreWrapperProvider) {
    return new BaseFragment_MembersInjector(coreWrapperProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectCoreWrapper(instance, coreWrapperProvider.get());
  }

  public static void injectCoreWrapper(BaseFragment instance, CoreWrapper coreWrapper) {
    instance.coreWrapper = coreWrapper;
  }
}
