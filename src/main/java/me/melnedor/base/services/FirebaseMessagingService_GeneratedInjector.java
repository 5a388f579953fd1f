package me.melnedor.base.services;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the service component. Hilt_FirebaseMessagingService casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = FirebaseMessagingService.class
)
@GeneratedEntryPoint
@InstallIn({ServiceComponent.class})
public interface FirebaseMessagingService_GeneratedInjector {
  void injectFirebaseMessagingService(FirebaseMessagingService firebaseMessagingService);
}
