package me.melnedor.base.fragments.loyalty.activityVoucherdetail.adapter;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the view component. Hilt_VoucherMovementAdapter casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = VoucherMovementAdapter.class
)
@GeneratedEntryPoint
@InstallIn({ViewComponent.class})
public interface VoucherMovementAdapter_GeneratedInjector {
  void injectVoucherMovementAdapter(VoucherMovementAdapter voucherMovementAdapter);
}
