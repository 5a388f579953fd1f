package me.melnedor.base.fragments.profile;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the fragment component. Hilt_LoyaltyCardFragment casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = LoyaltyCardFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface LoyaltyCardFragment_GeneratedInjector {
  void injectLoyaltyCardFragment(LoyaltyCardFragment loyaltyCardFragment);
}
