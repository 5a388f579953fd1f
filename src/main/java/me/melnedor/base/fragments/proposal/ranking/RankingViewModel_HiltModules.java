package me.melnedor.base.fragments.proposal.ranking;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Binds RankingViewModel into Hilt's view model map and registers its key.
 */
@OriginatingElement(topLevelClass = RankingViewModel.class)
public final class RankingViewModel_HiltModules {
  private RankingViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(RankingViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal RankingViewModel's fully qualified class name. Renaming or moving the class
      // without changing this string breaks the lookup.
      return "me.melnedor.base.fragments.proposal.ranking.RankingViewModel";
    }
  }
}
