/*
 * Serves as the base class that injects GiftVoucherHistoryMovementAdapter, a bindable linear
 * layout, from a Hilt view component. Each of the four constructors calls inject right after the
 * superclass constructor, so fields are filled before any subclass constructor body runs. The
 * component manager is created on first use.
 */
package me.melnedor.base.fragments.giftCard.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.nlopez.smartadapters.views.BindableLinearLayout;

public abstract class Hilt_GiftVoucherHistoryMovementAdapter<T> extends BindableLinearLayout<T> implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  /**
   * Makes inject a no-op after the first call.
   */
  private boolean injected;

  public Hilt_GiftVoucherHistoryMovementAdapter(Context context) {
    super(context);
    inject();
  }

  public Hilt_GiftVoucherHistoryMovementAdapter(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_GiftVoucherHistoryMovementAdapter(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inject();
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public Hilt_GiftVoucherHistoryMovementAdapter(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    // False marks the view as having no fragment bindings, so its component comes from the hosting
    // activity rather than from a fragment.
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Lazy creation with no lock, which assumes all calls come from one thread.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The flag is set first, so only the first constructor-triggered call injects.
      injected = true;
      ((GiftVoucherHistoryMovementAdapter_GeneratedInjector) generatedComponent()).injectGiftVoucherHistoryMovementAdapter(UnsafeCasts.<GiftVoucherHistoryMovementAdapter>unsafeCast(this));
    }
  }
}
