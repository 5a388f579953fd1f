/*
 * Declares the typed view holder for the commerces_maps layout, together with static helpers that
 * inflate that layout or attach to an existing view tree. Every entry point ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.commerces_maps, and the
 * library builds the concrete subclass that fills the view fields. The fields are final and set
 * once in the constructor. The only mutable state is the bound view model mVm, which the subclass
 * sets through setVm and the layout expressions read.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.melnedor.base.R;
import me.melnedor.base.fragments.commercesMap.CommercesMapViewModel;
import me.melnedor.base.views.BezelImageView;

public abstract class CommercesMapsBinding extends ViewDataBinding {

  @NonNull
  public final TextView bottomPath;

  @NonNull
  public final TextView categoriesText;

  @NonNull
  public final FrameLayout commerceImage;

  @NonNull
  public final Button commerceListButton;

  @NonNull
  public final TextView commerceName;

  @NonNull
  public final ListView commercesList;

  @NonNull
  public final ConstraintLayout container1;

  @NonNull
  public final BezelImageView image;

  @NonNull
  public final ImageView imagePhone;

  @NonNull
  public final ProgressBar loadingMapsBar;

  @NonNull
  public final Button mapButton;

  @NonNull
  public final LinearLayout phoneLayout;

  /**
   * Holds the view model that the layout reads. Subclasses write it in setVm, and getVm returns it
   * unchanged, so it stays null until setVm runs.
   */
  @Bindable
  protected CommercesMapViewModel mVm;

  /**
   * Takes the views in a fixed argument order that the subclass must match when it passes elements
   * of its bindings array. _localFieldCount is the number of observable slots the subclass
   * watches.
   */
  public CommercesMapsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomPath, TextView categoriesText, FrameLayout commerceImage,
      Button commerceListButton, TextView commerceName, ListView commercesList,
      ConstraintLayout container1, BezelImageView image, ImageView imagePhone,
      ProgressBar loadingMapsBar, Button mapButton, LinearLayout phoneLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomPath = bottomPath;
    this.categoriesText = categoriesText;
    this.commerceImage = commerceImage;
    this.commerceListButton = commerceListButton;
    this.commerceName = commerceName;
    this.commercesList = commercesList;
    this.container1 = container1;
    this.image = image;
    this.imagePhone = imagePhone;
    this.loadingMapsBar = loadingMapsBar;
    this.mapButton = mapButton;
    this.phoneLayout = phoneLayout;
  }

  /**
   * Implementations store the model and schedule a rebind. Passing null leaves the observed values
   * null at the next bind.
   */
  public abstract void setVm(@Nullable CommercesMapViewModel vm);

  @Nullable
  public CommercesMapViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static CommercesMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null binding component, so the default component is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static CommercesMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies the layout parameters. attachToRoot decides whether the
    // inflated tree is added to it.
    return ViewDataBinding.<CommercesMapsBinding>inflateInternal(inflater, R.layout.commerces_maps, root, attachToRoot, component);
  }

  @NonNull
  public static CommercesMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument Object overload, so this inflates with no parent, without
    // attaching and with a null component.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static CommercesMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommercesMapsBinding>inflateInternal(inflater, R.layout.commerces_maps, null, false, component);
  }

  public static CommercesMapsBinding bind(@NonNull View view) {
    // Uses the default component. The view must be the root of an inflated commerces_maps tree.
    return bind(view, null);
  }

  @Deprecated
  public static CommercesMapsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from commerces_maps, because the library chooses the
    // binding class from that layout id.
    return (CommercesMapsBinding)bind(component, view, R.layout.commerces_maps);
  }
}
