package me.melnedor.base.fragments.proposal;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the fragment component. Hilt_MyProposalsListFragment casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = MyProposalsListFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface MyProposalsListFragment_GeneratedInjector {
  void injectMyProposalsListFragment(MyProposalsListFragment myProposalsListFragment);
}
