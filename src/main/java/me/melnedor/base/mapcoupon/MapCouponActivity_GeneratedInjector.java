package me.melnedor.base.mapcoupon;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the activity component. Hilt_MapCouponActivity casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = MapCouponActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface MapCouponActivity_GeneratedInjector {
  void injectMapCouponActivity(MapCouponActivity mapCouponActivity);
}
