package me.melnedor.base.fragments.giftCard.adapter;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the view component. Hilt_GiftVoucherHistoryMovementAdapter casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = GiftVoucherHistoryMovementAdapter.class
)
@GeneratedEntryPoint
@InstallIn({ViewComponent.class})
public interface GiftVoucherHistoryMovementAdapter_GeneratedInjector {
  void injectGiftVoucherHistoryMovementAdapter(GiftVoucherHistoryMovementAdapter giftVoucherHistoryMovementAdapter);
}
