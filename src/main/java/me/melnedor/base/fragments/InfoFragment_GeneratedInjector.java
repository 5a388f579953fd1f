package me.melnedor.base.fragments;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the fragment component. Hilt_InfoFragment casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = InfoFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface InfoFragment_GeneratedInjector {
  void injectInfoFragment(InfoFragment infoFragment);
}
