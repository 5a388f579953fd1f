/*
 * Builds a binding for the view_stamp_loyalty_card layout: a RelativeLayout root holding a
 * RecyclerView, two TextViews, a MaterialButton and two container layouts. Callers either inflate
 * through one of the two inflate overloads or pass an existing root to bind, and in every case
 * bind performs the id lookups. The result is all-or-nothing: one absent view makes bind throw
 * before any binding is built, naming the missing id.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import me.melnedor.base.R;

public final class ViewStampLoyaltyCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView loyaltyCardRecyclerView;

  @NonNull
  public final TextView stampInfo;

  @NonNull
  public final RelativeLayout validateContainer;

  @NonNull
  public final MaterialButton validateLoyaltyCard;

  @NonNull
  public final FrameLayout validatedContainer;

  @NonNull
  public final TextView validatedText;

  /**
   * Private, so bind is the only way to get an instance, which guarantees that all six views were
   * found.
   */
  private ViewStampLoyaltyCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView loyaltyCardRecyclerView, @NonNull TextView stampInfo,
      @NonNull RelativeLayout validateContainer, @NonNull MaterialButton validateLoyaltyCard,
      @NonNull FrameLayout validatedContainer, @NonNull TextView validatedText) {
    this.rootView = rootView;
    this.loyaltyCardRecyclerView = loyaltyCardRecyclerView;
    this.stampInfo = stampInfo;
    this.validateContainer = validateContainer;
    this.validateLoyaltyCard = validateLoyaltyCard;
    this.validatedContainer = validatedContainer;
    this.validatedText = validatedText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStampLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStampLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; returning root here, not the parent, is
    // what bind needs.
    View root = inflater.inflate(R.layout.view_stamp_loyalty_card, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStampLoyaltyCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id first, so the failure path below always reports the lookup that
    // failed. Lookups run in field order and stop at the first miss.
    missingId: {
      // This and the other ids use underscores, while the matching fields are camelCase.
      id = R.id.loyalty_card_recycler_view;
      RecyclerView loyaltyCardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardRecyclerView == null) {
        break missingId;
      }

      id = R.id.stamp_info;
      TextView stampInfo = ViewBindings.findChildViewById(rootView, id);
      if (stampInfo == null) {
        break missingId;
      }

      id = R.id.validate_container;
      RelativeLayout validateContainer = ViewBindings.findChildViewById(rootView, id);
      if (validateContainer == null) {
        break missingId;
      }

      id = R.id.validate_loyalty_card;
      MaterialButton validateLoyaltyCard = ViewBindings.findChildViewById(rootView, id);
      if (validateLoyaltyCard == null) {
        break missingId;
      }

      id = R.id.validated_container;
      FrameLayout validatedContainer = ViewBindings.findChildViewById(rootView, id);
      if (validatedContainer == null) {
        break missingId;
      }

      id = R.id.validated_text;
      TextView validatedText = ViewBindings.findChildViewById(rootView, id);
      if (validatedText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException even when all
      // six children were found.
      return new ViewStampLoyaltyCardBinding((RelativeLayout) rootView, loyaltyCardRecyclerView,
          stampInfo, validateContainer, validateLoyaltyCard, validatedContainer, validatedText);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name such as
    // its package, type and entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
