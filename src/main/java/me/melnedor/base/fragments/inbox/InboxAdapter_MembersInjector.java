/*
 * Dagger's field injector for InboxAdapter: create wraps a CoreWrapper provider, and injectMembers
 * pulls one value from it and hands it to the static injectCoreWrapper, which writes the field.
 */
package me.melnedor.base.fragments.inbox;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the coreWrapper field of a InboxAdapter from its provider, read again at every injection.
 */
public final class InboxAdapter_MembersInjector implements MembersInjector<InboxAdapter> {
  private final Provider<CoreWrapper> coreWrapperProvider;

  public InboxAdapter_MembersInjector(Provider<CoreWrapper> coreWrapperProvider) {
    this.coreWrapperProvider = coreWrapperProvider;
  }

  public static MembersInjector<InboxAdapter> create(Provider<CoreWrapper> coreWrapperProvider) {
    return new InboxAdapter_MembersInjector(coreWrapperProvider);
  }

  @Override
  public void injectMembers(InboxAdapter instance) {
    injectCoreWrapper(instance, coreWrapperProvider.get());
  }

  /**
   * Writes the field directly, so callers that already hold a CoreWrapper can use it without a
   * provider; a null argument is stored as is.
   */
  public static void injectCoreWrapper(InboxAdapter instance, CoreWrapper coreWrapper) {
    instance.coreWrapper = coreWrapper;
  }
}
