package me.melnedor.base.fragments.proposal;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the fragment component. Hilt_ProposalDetailsFragment casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = ProposalDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ProposalDetailsFragment_GeneratedInjector {
  void injectProposalDetailsFragment(ProposalDetailsFragment proposalDetailsFragment);
}
