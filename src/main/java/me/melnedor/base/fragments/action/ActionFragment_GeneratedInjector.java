package me.melnedor.base.fragments.action;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the fragment component. Hilt_ActionFragment casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = ActionFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ActionFragment_GeneratedInjector {
  void injectActionFragment(ActionFragment actionFragment);
}
