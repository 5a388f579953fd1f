package me.melnedor.base.fragments.proposal;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the fragment component. Hilt_BaseProposalsFragment casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = BaseProposalsFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface BaseProposalsFragment_GeneratedInjector {
  void injectBaseProposalsFragment(BaseProposalsFragment baseProposalsFragment);
}
