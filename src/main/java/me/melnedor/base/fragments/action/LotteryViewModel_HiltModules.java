/*
 * Registers LotteryViewModel with Hilt: one module puts the view model into the view model map,
 * and the other adds its key to the key set.
 */
package me.melnedor.base.fragments.action;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = LotteryViewModel.class)
public final class LotteryViewModel_HiltModules {
  /**
   * Holder only; never instantiated.
   */
  private LotteryViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(LotteryViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key is LotteryViewModel's fully qualified name, so it has to match that class if the
     * class is renamed or moved.
     */
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "me.melnedor.base.fragments.action.LotteryViewModel";
    }
  }
}
