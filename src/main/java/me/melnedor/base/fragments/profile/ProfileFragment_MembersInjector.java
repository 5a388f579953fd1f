/*
 * Fills the dependency fields of a ProfileFragment for Dagger. It holds three providers: the
 * base-class CoreWrapper, the fragment's own CoreWrapper and an EnvironmentManager. injectMembers
 * sets them in that order, base class first through BaseFragment_MembersInjector, calling get once
 * on each provider. The static inject methods write the fields directly, so each can be used on
 * its own without building the injector.
 */
package me.melnedor.base.fragments.profile;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.data.rest.EnvironmentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.melnedor.base.fragments.BaseFragment_MembersInjector;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<CoreWrapper> baseCoreWrapperProvider;

  private final Provider<CoreWrapper> coreWrapperProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  public ProfileFragment_MembersInjector(
      Provider<CoreWrapper> baseCoreWrapperProvider,
      Provider<CoreWrapper> coreWrapperProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.baseCoreWrapperProvider = baseCoreWrapperProvider;
    this.coreWrapperProvider = coreWrapperProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<CoreWrapper> baseCoreWrapperProvider,
      Provider<CoreWrapper> coreWrapperProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new ProfileFragment_MembersInjector(baseCoreWrapperProvider, coreWrapperProvider, environmentManagerProvider);
  }

  public static void injectCoreWrapper(ProfileFragment instance, CoreWrapper coreWrapper) {
    instance.coreWrapper = coreWrapper;
  }

  /**
   * Assigns the package-visible environmentManager field with no checks, so a null argument is
   * stored as is.
   */
  public static void injectEnvironmentManager(ProfileFragment instance, EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // The base-class field is set before the subclass fields.
    BaseFragment_MembersInjector.injectCoreWrapper(instance, baseCoreWrapperProvider.get());
    injectCoreWrapper(instance, coreWrapperProvider.get());
    injectEnvironmentManager(instance, environmentManagerProvider.get());
  }
}
