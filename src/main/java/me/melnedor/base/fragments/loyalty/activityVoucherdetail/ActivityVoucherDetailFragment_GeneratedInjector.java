package me.melnedor.base.fragments.loyalty.activityVoucherdetail;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the fragment component. Hilt_ActivityVoucherDetailFragment casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = ActivityVoucherDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ActivityVoucherDetailFragment_GeneratedInjector {
  void injectActivityVoucherDetailFragment(ActivityVoucherDetailFragment activityVoucherDetailFragment);
}
