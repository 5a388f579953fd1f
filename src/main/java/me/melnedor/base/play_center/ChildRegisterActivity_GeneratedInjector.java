package me.melnedor.base.play_center;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the activity component. Hilt_ChildRegisterActivity casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = ChildRegisterActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface ChildRegisterActivity_GeneratedInjector {
  void injectChildRegisterActivity(ChildRegisterActivity childRegisterActivity);
}
