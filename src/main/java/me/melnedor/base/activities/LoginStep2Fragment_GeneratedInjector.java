package me.melnedor.base.activities;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the fragment component. Hilt_LoginStep2Fragment casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = LoginStep2Fragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface LoginStep2Fragment_GeneratedInjector {
  void injectLoginStep2Fragment(LoginStep2Fragment loginStep2Fragment);
}
