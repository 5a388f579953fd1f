package me.melnedor.base.fragments.proposal;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the fragment component. Hilt_CommerceProposalsListFragment casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = CommerceProposalsListFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface CommerceProposalsListFragment_GeneratedInjector {
  void injectCommerceProposalsListFragment(CommerceProposalsListFragment commerceProposalsListFragment);
}
