package me.melnedor.base.dialogs;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the fragment component. Hilt_CouponDialog casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = CouponDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface CouponDialog_GeneratedInjector {
  void injectCouponDialog(CouponDialog couponDialog);
}
