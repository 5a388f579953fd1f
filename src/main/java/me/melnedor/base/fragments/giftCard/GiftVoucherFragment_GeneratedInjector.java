package me.melnedor.base.fragments.giftCard;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the fragment component. Hilt_GiftVoucherFragment casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = GiftVoucherFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface GiftVoucherFragment_GeneratedInjector {
  void injectGiftVoucherFragment(GiftVoucherFragment giftVoucherFragment);
}
