/*
 * Provider for the view model key: provide reads KeyModule.provide and rejects null, get delegates
 * to it, and create always returns the one shared instance.
 */
package me.melnedor.base.fragments.userDataRegister;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDataRegisterViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserDataRegisterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = UserDataRegisterViewModel_HiltModules.KeyModule.provide();
    // Checks the provided key
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * Holder idiom: INSTANCE is built when create first touches this class, and JVM class
   * initialization makes that thread-safe.
   */
  public static final class InstanceHolder {
    private static final UserDataRegisterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserDataRegisterViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
