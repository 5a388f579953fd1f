package me.melnedor.base;

import dagger.hilt.components.SingletonComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the application component. Hilt_ActivaPlayer casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = ActivaPlayer.class
)
@GeneratedEntryPoint
@InstallIn({SingletonComponent.class})
public interface ActivaPlayer_GeneratedInjector {
  void injectActivaPlayer(ActivaPlayer activaPlayer);
}
