/*
 * Supplies the coreWrapper field of a UserDataFragment, with one provider lookup for each
 * injectMembers call.
 */
package me.melnedor.base.fragments;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the coreWrapper field of a UserDataFragment from its provider, read again at every injection.
 */
public final class UserDataFragment_MembersInjector implements MembersInjector<UserDataFragment> {
  private final Provider<CoreWrapper> coreWrapperProvider;

  public UserDataFragment_MembersInjector(Provider<CoreWrapper> coreWrapperProvider) {
    this.coreWrapperProvider = coreWrapperProvider;
  }

  public static MembersInjector<UserDataFragment> create(Provider<CoreWrapper> coreWrapperProvider) {
    return new UserDataFragment_MembersInjector(coreWrapperProvider);
  }

  @Override
  public void injectMembers(UserDataFragment instance) {
    injectCoreWrapper(instance, coreWrapperProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible within this package.
   */
  public static void injectCoreWrapper(UserDataFragment instance, CoreWrapper coreWrapper) {
    instance.coreWrapper = coreWrapper;
  }
}
