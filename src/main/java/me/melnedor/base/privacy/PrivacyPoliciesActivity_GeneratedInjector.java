package me.melnedor.base.privacy;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the activity component. Hilt_PrivacyPoliciesActivity casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = PrivacyPoliciesActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface PrivacyPoliciesActivity_GeneratedInjector {
  void injectPrivacyPoliciesActivity(PrivacyPoliciesActivity privacyPoliciesActivity);
}
