package me.melnedor.base.activities;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the fragment component. Hilt_CommunicationLocationPermissionActivity casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = CommunicationLocationPermissionActivity.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface CommunicationLocationPermissionActivity_GeneratedInjector {
  void injectCommunicationLocationPermissionActivity(CommunicationLocationPermissionActivity communicationLocationPermissionActivity);
}
