package me.melnedor.base.fragments.loyalty.Stamps;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the fragment component. Hilt_StampLoyaltyCardFragment casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = StampLoyaltyCardFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface StampLoyaltyCardFragment_GeneratedInjector {
  void injectStampLoyaltyCardFragment(StampLoyaltyCardFragment stampLoyaltyCardFragment);
}
