package me.melnedor.base.activities;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the activity component. Hilt_UserDataActivity casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = UserDataActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface UserDataActivity_GeneratedInjector {
  void injectUserDataActivity(UserDataActivity userDataActivity);
}
