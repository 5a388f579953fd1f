/*
 * Holds two Hilt modules for CommercesMapViewModel. KeyModule, in the activity-retained component,
 * adds the view model's class name to the key set of Hilt view models. BindsModule, in the view
 * model component, binds the view model into the view model map as a ViewModel.
 */
package me.melnedor.base.fragments.commercesMap;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CommercesMapViewModel.class
)
public final class CommercesMapViewModel_HiltModules {
  /**
   * Private constructor; the outer class only groups the nested modules.
   */
  private CommercesMapViewModel_HiltModules() {
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static String provide() {
      // The string equals the fully qualified name of CommercesMapViewModel, so renaming or moving
      // the class means changing it too.
      return "me.melnedor.base.fragments.commercesMap.CommercesMapViewModel";
    }
  }

  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(CommercesMapViewModel vm);
  }
}
