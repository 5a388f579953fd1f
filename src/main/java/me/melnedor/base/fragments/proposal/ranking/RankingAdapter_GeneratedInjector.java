package me.melnedor.base.fragments.proposal.ranking;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the view component. Hilt_RankingAdapter casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = RankingAdapter.class
)
@GeneratedEntryPoint
@InstallIn({ViewComponent.class})
public interface RankingAdapter_GeneratedInjector {
  void injectRankingAdapter(RankingAdapter rankingAdapter);
}
