/*
 * Sets ActivaPlayer's coreWrapper field. injectMembers asks the provider for a CoreWrapper on
 * every call and passes it to the static injectCoreWrapper, which can also be called directly with
 * a ready instance.
 */
package me.melnedor.base;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivaPlayer_MembersInjector implements MembersInjector<ActivaPlayer> {
  private final Provider<CoreWrapper> coreWrapperProvider;

  public ActivaPlayer_MembersInjector(Provider<CoreWrapper> coreWrapperProvider) {
    this.coreWrapperProvider = coreWrapperProvider;
  }

  public static MembersInjector<ActivaPlayer> create(
      Provider<CoreWrapper> coreWrapperProvider) {
    return new ActivaPlayer_MembersInjector(coreWrapperProvider);
  }

  @Override
  public void injectMembers(ActivaPlayer instance) {
    injectCoreWrapper(instance, coreWrapperProvider.get());
  }

  public static void injectCoreWrapper(ActivaPlayer instance, CoreWrapper coreWrapper) {
    instance.coreWrapper = coreWrapper;
  }
}
