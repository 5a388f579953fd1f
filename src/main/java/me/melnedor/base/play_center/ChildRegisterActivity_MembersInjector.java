/*
 * Both create and the constructor only keep the provider. Each injectMembers call asks it for a
 * CoreWrapper and gives that to injectCoreWrapper, the only code here that sets the
 * ChildRegisterActivity field.
 */
package me.melnedor.base.play_center;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the coreWrapper field of a ChildRegisterActivity from its provider, read again at every injection.
 */
public final class ChildRegisterActivity_MembersInjector implements MembersInjector<ChildRegisterActivity> {
  private final Provider<CoreWrapper> coreWrapperProvider;

  public ChildRegisterActivity_MembersInjector(Provider<CoreWrapper> coreWrapperProvider) {
    this.coreWrapperProvider = coreWrapperProvider;
  }

  public static MembersInjector<ChildRegisterActivity> create(Provider<CoreWrapper> coreWrapperProvider) {
    return new ChildRegisterActivity_MembersInjector(coreWrapperProvider);
  }

  @Override
  public void injectMembers(ChildRegisterActivity instance) {
    // The provider's binding decides whether repeated calls yield one shared CoreWrapper or a new
    // one each time.
    injectCoreWrapper(instance, coreWrapperProvider.get());
  }

  public static void injectCoreWrapper(ChildRegisterActivity instance, CoreWrapper coreWrapper) {
    instance.coreWrapper = coreWrapper;
  }
}
