package me.melnedor.base.activities;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the activity component. Hilt_StayActivity casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = StayActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface StayActivity_GeneratedInjector {
  void injectStayActivity(StayActivity stayActivity);
}
