/*
 * Registers UserDataRegisterViewModel with Hilt through two modules. BindsModule, in
 * ViewModelComponent, binds the instance into the HiltViewModelMap as a ViewModel. KeyModule, in
 * ActivityRetainedComponent, adds its key to the map's key set.
 */
package me.melnedor.base.fragments.userDataRegister;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = UserDataRegisterViewModel.class
)
public final class UserDataRegisterViewModel_HiltModules {
  /**
   * Holder for the two modules only; the private constructor prevents instances.
   */
  private UserDataRegisterViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(UserDataRegisterViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static String provide() {
      // The key is the view model's fully qualified class name.
      return "me.melnedor.base.fragments.userDataRegister.UserDataRegisterViewModel";
    }
  }
}
