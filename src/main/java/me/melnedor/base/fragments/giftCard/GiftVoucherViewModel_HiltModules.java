/*
 * Registers GiftVoucherViewModel in Hilt's view model map. BindsModule binds the concrete view
 * model as a ViewModel in the view model component, and KeyModule adds its key to the key set in
 * the activity-retained component.
 */
package me.melnedor.base.fragments.giftCard;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = GiftVoucherViewModel.class)
public final class GiftVoucherViewModel_HiltModules {
  private GiftVoucherViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(GiftVoucherViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static String provide() {
      // The key must stay equal to the view model's fully qualified class name, or the view model
      // cannot be looked up.
      return "me.melnedor.base.fragments.giftCard.GiftVoucherViewModel";
    }
  }
}
