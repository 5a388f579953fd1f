/*
 * injectMembers asks the provider for a CoreWrapper and passes it to the static injectCoreWrapper,
 * which writes the field. create is a static shortcut for the constructor.
 */
package me.melnedor.base.activities;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the coreWrapper field of a LoginFragment from its provider, read again at every injection.
 */
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<CoreWrapper> coreWrapperProvider;

  public LoginFragment_MembersInjector(Provider<CoreWrapper> coreWrapperProvider) {
    this.coreWrapperProvider = coreWrapperProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<CoreWrapper> coreWrapperProvider) {
    return new LoginFragment_MembersInjector(coreWrapperProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    injectCoreWrapper(instance, coreWrapperProvider.get());
  }

  public static void injectCoreWrapper(LoginFragment instance, CoreWrapper coreWrapper) {
    // Writes the field directly, so coreWrapper must stay non-private and in this package. A null
    // value is stored as is.
    instance.coreWrapper = coreWrapper;
  }
}
