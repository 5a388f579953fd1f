package me.melnedor.base.fragments.loyalty.activityVoucherdetail.adapter;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the view component. Hilt_GiftVoucherAdapter casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = GiftVoucherAdapter.class
)
@GeneratedEntryPoint
@InstallIn({ViewComponent.class})
public interface GiftVoucherAdapter_GeneratedInjector {
  void injectGiftVoucherAdapter(GiftVoucherAdapter giftVoucherAdapter);
}
