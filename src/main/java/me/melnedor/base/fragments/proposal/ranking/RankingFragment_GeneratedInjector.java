package me.melnedor.base.fragments.proposal.ranking;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the fragment component. Hilt_RankingFragment casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = RankingFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface RankingFragment_GeneratedInjector {
  void injectRankingFragment(RankingFragment rankingFragment);
}
