package me.melnedor.base.privacy;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the activity component. Hilt_PoliciesAndPermissionsAcceptanceActivity casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = PoliciesAndPermissionsAcceptanceActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface PoliciesAndPermissionsAcceptanceActivity_GeneratedInjector {
  void injectPoliciesAndPermissionsAcceptanceActivity(PoliciesAndPermissionsAcceptanceActivity policiesAndPermissionsAcceptanceActivity);
}
