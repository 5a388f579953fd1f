/*
 * injectMembers pulls a CoreWrapper from the provider and gives it to the static
 * injectCoreWrapper, which sets the activity's field. create is a static equivalent of the
 * constructor.
 */
package me.melnedor.base.activities;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the coreWrapper field of a PasswordChangeActivity from its provider, read again at every injection.
 */
public final class PasswordChangeActivity_MembersInjector implements MembersInjector<PasswordChangeActivity> {
  private final Provider<CoreWrapper> coreWrapperProvider;

  public PasswordChangeActivity_MembersInjector(Provider<CoreWrapper> coreWrapperProvider) {
    this.coreWrapperProvider = coreWrapperProvider;
  }

  public static MembersInjector<PasswordChangeActivity> create(Provider<CoreWrapper> coreWrapperProvider) {
    return new PasswordChangeActivity_MembersInjector(coreWrapperProvider);
  }

  @Override
  public void injectMembers(PasswordChangeActivity instance) {
    injectCoreWrapper(instance, coreWrapperProvider.get());
  }

  public static void injectCoreWrapper(PasswordChangeActivity instance, CoreWrapper coreWrapper) {
    // A direct write, which needs PasswordChangeActivity's coreWrapper to remain non-private and
    // in this package. Whatever is passed, null included, is stored unchanged.
    instance.coreWrapper = coreWrapper;
  }
}
