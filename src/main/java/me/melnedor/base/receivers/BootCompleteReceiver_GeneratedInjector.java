package me.melnedor.base.receivers;

import dagger.hilt.components.SingletonComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the application component. Hilt_BootCompleteReceiver casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = BootCompleteReceiver.class
)
@GeneratedEntryPoint
@InstallIn({SingletonComponent.class})
public interface BootCompleteReceiver_GeneratedInjector {
  void injectBootCompleteReceiver(BootCompleteReceiver bootCompleteReceiver);
}
