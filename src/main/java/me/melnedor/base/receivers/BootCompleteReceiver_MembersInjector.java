/*
 * For a BootCompleteReceiver, injectMembers fetches a CoreWrapper from the provider held since
 * construction. It stores that value through the static injectCoreWrapper, which can also be
 * called directly with any CoreWrapper.
 */
package me.melnedor.base.receivers;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the coreWrapper field of a BootCompleteReceiver from its provider, read again at every injection.
 */
public final class BootCompleteReceiver_MembersInjector implements MembersInjector<BootCompleteReceiver> {
  private final Provider<CoreWrapper> coreWrapperProvider;

  public BootCompleteReceiver_MembersInjector(Provider<CoreWrapper> coreWrapperProvider) {
    this.coreWrapperProvider = coreWrapperProvider;
  }

  public static MembersInjector<BootCompleteReceiver> create(Provider<CoreWrapper> coreWrapperProvider) {
    return new BootCompleteReceiver_MembersInjector(coreWrapperProvider);
  }

  @Override
  public void injectMembers(BootCompleteReceiver instance) {
    injectCoreWrapper(instance, coreWrapperProvider.get());
  }

  public static void injectCoreWrapper(BootCompleteReceiver instance, CoreWrapper coreWrapper) {
    // No check comes before the write, so a null is stored as given, and the receiver's field must
    // be reachable from this package.
    instance.coreWrapper = coreWrapper;
  }
}
