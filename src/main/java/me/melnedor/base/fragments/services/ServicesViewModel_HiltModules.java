package me.melnedor.base.fragments.services;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Binds ServicesViewModel into Hilt's view model map and registers its key.
 */
@OriginatingElement(topLevelClass = ServicesViewModel.class)
public final class ServicesViewModel_HiltModules {
  private ServicesViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(ServicesViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal ServicesViewModel's fully qualified class name. Renaming or moving the class
      // without changing this string breaks the lookup.
      return "me.melnedor.base.fragments.services.ServicesViewModel";
    }
  }
}
