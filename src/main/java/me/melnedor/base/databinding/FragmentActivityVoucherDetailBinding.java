/*
 * Data-binding class for the fragment_activity_voucher_detail layout. It holds final references to
 * twenty-one views and a @Bindable view model field. Unlike the ViewBinding classes, its static
 * factories do not look up children themselves; each delegates to ViewDataBinding with this layout
 * id. setVm is abstract, so every instance is a subclass obtained through those factories, and
 * getVm reads back the field.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.melnedor.base.R;
import me.melnedor.base.fragments.loyalty.activityVoucherdetail.ActivityVoucherDetailViewModel;
import me.melnedor.base.views.html_textview.HtmlTextView;

public abstract class FragmentActivityVoucherDetailBinding extends ViewDataBinding {
  /**
   * Nullable view model behind getVm; it is protected so the implementing subclass can assign it.
   */
  @Bindable
  protected ActivityVoucherDetailViewModel mVm;

  @NonNull
  public final HtmlTextView activityDescription;

  @NonNull
  public final ImageView activityImage;

  @NonNull
  public final TextView activityLegalInfo;

  @NonNull
  public final TextView activityName;

  @NonNull
  public final ImageView closeVoucherBalance;

  @NonNull
  public final CardView closeVoucherBalanceContainer;

  @NonNull
  public final FrameLayout initialState;

  @NonNull
  public final FrameLayout movementsState;

  @NonNull
  public final TextView noMovements;

  @NonNull
  public final ImageView qrZoomed;

  @NonNull
  public final ConstraintLayout qrZoomedContainer;

  @NonNull
  public final FrameLayout qrZoomedState;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView seeCommerces;

  @NonNull
  public final RecyclerView viewActivityVoucher;

  @NonNull
  public final RecyclerView viewVoucherMovements;

  @NonNull
  public final LinearLayout viewVoucherMovementsTotalView;

  @NonNull
  public final CardView voucherBalanceContainer;

  @NonNull
  public final TextView voucherBalanceTitle;

  @NonNull
  public final TextView voucherBalanceTotal;

  @NonNull
  public final TextView voucherBalanceTotalTitle;

  public FragmentActivityVoucherDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HtmlTextView activityDescription, ImageView activityImage,
      TextView activityLegalInfo, TextView activityName, ImageView closeVoucherBalance,
      CardView closeVoucherBalanceContainer, FrameLayout initialState, FrameLayout movementsState,
      TextView noMovements, ImageView qrZoomed, ConstraintLayout qrZoomedContainer,
      FrameLayout qrZoomedState, ScrollView scrollview, TextView seeCommerces,
      RecyclerView viewActivityVoucher, RecyclerView viewVoucherMovements,
      LinearLayout viewVoucherMovementsTotalView, CardView voucherBalanceContainer,
      TextView voucherBalanceTitle, TextView voucherBalanceTotal,
      TextView voucherBalanceTotalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityDescription = activityDescription;
    this.activityImage = activityImage;
    this.activityLegalInfo = activityLegalInfo;
    this.activityName = activityName;
    this.closeVoucherBalance = closeVoucherBalance;
    this.closeVoucherBalanceContainer = closeVoucherBalanceContainer;
    this.initialState = initialState;
    this.movementsState = movementsState;
    this.noMovements = noMovements;
    this.qrZoomed = qrZoomed;
    this.qrZoomedContainer = qrZoomedContainer;
    this.qrZoomedState = qrZoomedState;
    this.scrollview = scrollview;
    this.seeCommerces = seeCommerces;
    this.viewActivityVoucher = viewActivityVoucher;
    this.viewVoucherMovements = viewVoucherMovements;
    this.viewVoucherMovementsTotalView = viewVoucherMovementsTotalView;
    this.voucherBalanceContainer = voucherBalanceContainer;
    this.voucherBalanceTitle = voucherBalanceTitle;
    this.voucherBalanceTotal = voucherBalanceTotal;
    this.voucherBalanceTotalTitle = voucherBalanceTotalTitle;
  }

  public abstract void setVm(@Nullable ActivityVoucherDetailViewModel vm);

  /**
   * Returns whatever mVm currently holds, which is null if nothing has been assigned.
   */
  @Nullable
  public ActivityVoucherDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentActivityVoucherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null component to the overload that does the inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentActivityVoucherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding. Unlike the ViewBinding
    // classes, attachToRoot is handed straight to the inflation here rather than emulated with
    // addView.
    return ViewDataBinding.<FragmentActivityVoucherDetailBinding>inflateInternal(inflater, R.layout.fragment_activity_voucher_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivityVoucherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentActivityVoucherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentActivityVoucherDetailBinding>inflateInternal(inflater, R.layout.fragment_activity_voucher_detail, null, false, component);
  }

  public static FragmentActivityVoucherDetailBinding bind(@NonNull View view) {
    // Binds an existing view with no component; the view must be the root of
    // fragment_activity_voucher_detail.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentActivityVoucherDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind inherited from ViewDataBinding resolves the binding for this layout id, and
    // its result is cast down to this type.
    return (FragmentActivityVoucherDetailBinding)bind(component, view, R.layout.fragment_activity_voucher_detail);
  }
}
