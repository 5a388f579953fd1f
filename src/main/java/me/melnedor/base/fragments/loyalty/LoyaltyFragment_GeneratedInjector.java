package me.melnedor.base.fragments.loyalty;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the fragment component. Hilt_LoyaltyFragment casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = LoyaltyFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface LoyaltyFragment_GeneratedInjector {
  void injectLoyaltyFragment(LoyaltyFragment loyaltyFragment);
}
