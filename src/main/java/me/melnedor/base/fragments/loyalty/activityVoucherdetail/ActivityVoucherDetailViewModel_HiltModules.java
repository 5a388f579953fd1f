/*
 * Registers the voucher detail view model with Hilt: one module binds it into the view model map
 * of the ViewModelComponent, and another adds its fully qualified class name to the key set in the
 * ActivityRetainedComponent.
 */
package me.melnedor.base.fragments.loyalty.activityVoucherdetail;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ActivityVoucherDetailViewModel.class
)
public final class ActivityVoucherDetailViewModel_HiltModules {
  private ActivityVoucherDetailViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(ActivityVoucherDetailViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the view model's fully qualified class name, since it serves as that view
      // model's key.
      return "me.melnedor.base.fragments.loyalty.activityVoucherdetail.ActivityVoucherDetailViewModel";
    }
  }
}
