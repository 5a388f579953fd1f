/*
 * Dagger member injection for ConfigurableDrawerLayout: the factory method or constructor keeps a
 * CoreWrapper provider, and each injectMembers call takes one value from it and passes that to the
 * static injectCoreWrapper, which writes the field.
 */
package me.melnedor.base.drawer;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the coreWrapper field of a ConfigurableDrawerLayout from its provider, read again at every injection.
 */
public final class ConfigurableDrawerLayout_MembersInjector implements MembersInjector<ConfigurableDrawerLayout> {
  private final Provider<CoreWrapper> coreWrapperProvider;

  public ConfigurableDrawerLayout_MembersInjector(Provider<CoreWrapper> coreWrapperProvider) {
    this.coreWrapperProvider = coreWrapperProvider;
  }

  public static MembersInjector<ConfigurableDrawerLayout> create(Provider<CoreWrapper> coreWrapperProvider) {
    return new ConfigurableDrawerLayout_MembersInjector(coreWrapperProvider);
  }

  @Override
  public void injectMembers(ConfigurableDrawerLayout instance) {
    injectCoreWrapper(instance, coreWrapperProvider.get());
  }

  public static void injectCoreWrapper(ConfigurableDrawerLayout instance, CoreWrapper coreWrapper) {
    // Direct assignment, so the field in ConfigurableDrawerLayout can't be private; the value is
    // stored without a null check.
    instance.coreWrapper = coreWrapper;
  }
}
