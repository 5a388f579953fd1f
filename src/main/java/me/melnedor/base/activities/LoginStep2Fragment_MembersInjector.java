/*
 * injectMembers takes one CoreWrapper from the provider and passes it to the static
 * injectCoreWrapper, which sets the fragment's field. create builds the same injector as the
 * constructor.
 */
package me.melnedor.base.activities;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the coreWrapper field of a LoginStep2Fragment from its provider, read again at every injection.
 */
public final class LoginStep2Fragment_MembersInjector implements MembersInjector<LoginStep2Fragment> {
  private final Provider<CoreWrapper> coreWrapperProvider;

  public LoginStep2Fragment_MembersInjector(Provider<CoreWrapper> coreWrapperProvider) {
    this.coreWrapperProvider = coreWrapperProvider;
  }

  public static MembersInjector<LoginStep2Fragment> create(Provider<CoreWrapper> coreWrapperProvider) {
    return new LoginStep2Fragment_MembersInjector(coreWrapperProvider);
  }

  @Override
  public void injectMembers(LoginStep2Fragment instance) {
    injectCoreWrapper(instance, coreWrapperProvider.get());
  }

  public static void injectCoreWrapper(LoginStep2Fragment instance, CoreWrapper coreWrapper) {
    // A direct field write: LoginStep2Fragment's coreWrapper has to stay non-private and in this
    // package, and the value is stored without a null check.
    instance.coreWrapper = coreWrapper;
  }
}
