package me.melnedor.base.fragments.services;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the fragment component. Hilt_ServicesFragment casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = ServicesFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ServicesFragment_GeneratedInjector {
  void injectServicesFragment(ServicesFragment servicesFragment);
}
