package me.melnedor.base.activities;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the activity component. Hilt_PasswordRecoverActivity casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = PasswordRecoverActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface PasswordRecoverActivity_GeneratedInjector {
  void injectPasswordRecoverActivity(PasswordRecoverActivity passwordRecoverActivity);
}
