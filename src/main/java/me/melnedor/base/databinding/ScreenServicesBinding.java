/*
 * Holds final references to the views of the screen_services layout and the ServicesViewModel
 * bound to them. A concrete subclass fills these fields through the constructor and implements
 * setVm. In ScreenServicesBindingImpl, the selected service's campaign drives iconService and
 * serviceName, and the view model's state shows or hides ticketListLayout. That class also
 * forwards clicks on closeServiceReservation and serviceReserve to the view model. The static
 * inflate and bind methods all target R.layout.screen_services.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.melnedor.base.R;
import me.melnedor.base.common.RoundImageView;
import me.melnedor.base.fragments.services.ServicesViewModel;
import me.melnedor.base.views.html_textview.HtmlTextView;

public abstract class ScreenServicesBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView backgroundImageView;

  @NonNull
  public final RelativeLayout backgroundImageViewContainer;

  /**
   * In ScreenServicesBindingImpl, clicks here call ServicesViewModel.closeService when a view
   * model is set.
   */
  @NonNull
  public final ImageView closeServiceReservation;

  /**
   * Receives the image URL of the selected service's campaign through ImageViewKt.loadImage in
   * ScreenServicesBindingImpl.
   */
  @NonNull
  public final ImageView iconService;

  @NonNull
  public final LinearLayout othersServicesLinealLayout;

  @NonNull
  public final TextView othersServicesTitle;

  @NonNull
  public final HtmlTextView serviceInfo;

  @NonNull
  public final NestedScrollView serviceInfoContainer;

  /**
   * Shows the selected service's campaign name, and gets null when there is no view model,
   * selected service or campaign.
   */
  @NonNull
  public final TextView serviceName;

  /**
   * In ScreenServicesBindingImpl, clicks here call ServicesViewModel.serviceReservation.
   */
  @NonNull
  public final TextView serviceReserve;

  @NonNull
  public final RelativeLayout servicesContent;

  /**
   * Its visibility follows whether the view model's state equals SERVICE_DETAIL.
   */
  @NonNull
  public final RelativeLayout ticketListLayout;

  @NonNull
  public final RecyclerView viewOthersServices;

  @NonNull
  public final RecyclerView viewServicesVip;

  @NonNull
  public final LinearLayout vipServicesLinearLayout;

  @NonNull
  public final TextView vipServicesSubTitle;

  @NonNull
  public final TextView vipServicesSubTitle2;

  @NonNull
  public final TextView vipServicesTitle;

  /**
   * ScreenServicesBindingImpl.setVm writes this field, and it is read on each rebind and each
   * click, so replacing it changes where later clicks go.
   */
  protected ServicesViewModel mVm;

  public ScreenServicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView backgroundImageView, RelativeLayout backgroundImageViewContainer,
      ImageView closeServiceReservation, ImageView iconService,
      LinearLayout othersServicesLinealLayout, TextView othersServicesTitle,
      HtmlTextView serviceInfo, NestedScrollView serviceInfoContainer, TextView serviceName,
      TextView serviceReserve, RelativeLayout servicesContent, RelativeLayout ticketListLayout,
      RecyclerView viewOthersServices, RecyclerView viewServicesVip,
      LinearLayout vipServicesLinearLayout, TextView vipServicesSubTitle,
      TextView vipServicesSubTitle2, TextView vipServicesTitle) {
    // ScreenServicesBindingImpl passes 2 here, matching its two observed LiveData sources.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageView = backgroundImageView;
    this.backgroundImageViewContainer = backgroundImageViewContainer;
    this.closeServiceReservation = closeServiceReservation;
    this.iconService = iconService;
    this.othersServicesLinealLayout = othersServicesLinealLayout;
    this.othersServicesTitle = othersServicesTitle;
    this.serviceInfo = serviceInfo;
    this.serviceInfoContainer = serviceInfoContainer;
    this.serviceName = serviceName;
    this.serviceReserve = serviceReserve;
    this.servicesContent = servicesContent;
    this.ticketListLayout = ticketListLayout;
    this.viewOthersServices = viewOthersServices;
    this.viewServicesVip = viewServicesVip;
    this.vipServicesLinearLayout = vipServicesLinearLayout;
    this.vipServicesSubTitle = vipServicesSubTitle;
    this.vipServicesSubTitle2 = vipServicesSubTitle2;
    this.vipServicesTitle = vipServicesTitle;
  }

  public abstract void setVm(@Nullable ServicesViewModel vm);

  @Nullable
  public ServicesViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ScreenServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ScreenServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // The null argument selects inflate(LayoutInflater, Object), which inflates with no parent and
    // does not attach.
    return inflate(inflater, null);
  }

  @NonNull
  public static ScreenServicesBinding bind(@NonNull View view) {
    // Resolves to bind(View, Object) with a null component.
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ScreenServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.screen_services through ViewDataBinding and casts the result to this
    // abstract type.
    return (ScreenServicesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.screen_services, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ScreenServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ScreenServicesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.screen_services, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ScreenServicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding create the matching binding for a view that is already
    // inflated.
    return (ScreenServicesBinding)bind(component, view, R.layout.screen_services);
  }
}
