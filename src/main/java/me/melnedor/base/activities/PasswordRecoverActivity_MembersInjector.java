/*
 * injectMembers fetches a CoreWrapper from the provider and hands it to the static
 * injectCoreWrapper, which assigns the activity's field. create is a static way to build the same
 * injector.
 */
package me.melnedor.base.activities;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the coreWrapper field of a PasswordRecoverActivity from its provider, read again at every injection.
 */
public final class PasswordRecoverActivity_MembersInjector implements MembersInjector<PasswordRecoverActivity> {
  private final Provider<CoreWrapper> coreWrapperProvider;

  public PasswordRecoverActivity_MembersInjector(Provider<CoreWrapper> coreWrapperProvider) {
    this.coreWrapperProvider = coreWrapperProvider;
  }

  public static MembersInjector<PasswordRecoverActivity> create(Provider<CoreWrapper> coreWrapperProvider) {
    return new PasswordRecoverActivity_MembersInjector(coreWrapperProvider);
  }

  @Override
  public void injectMembers(PasswordRecoverActivity instance) {
    injectCoreWrapper(instance, coreWrapperProvider.get());
  }

  public static void injectCoreWrapper(PasswordRecoverActivity instance, CoreWrapper coreWrapper) {
    // Assigns directly, so PasswordRecoverActivity's coreWrapper must stay non-private and in this
    // package. The given value, even null, is kept as is.
    instance.coreWrapper = coreWrapper;
  }
}
