/*
 * Wraps the views of the stay layout, whose LinearLayout root holds text fields, two image
 * buttons, a send button and a shop image. inflate produces the root and forwards it to bind; bind
 * resolves all eleven child views by ID in one pass and returns a binding only if every one is
 * found. On the first missing view it throws, naming that view's resource, so callers never see a
 * partly filled binding.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;
import me.melnedor.base.views.SquareImageView;

public final class StayBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stayCapacity;

  @NonNull
  public final TextView stayClose;

  @NonNull
  public final TextView stayCount;

  @NonNull
  public final ImageButton stayLess;

  /**
   * A LinearLayout inside the root, separate from rootView and found by its own ID.
   */
  @NonNull
  public final LinearLayout stayLinearLayout;

  @NonNull
  public final ImageButton stayMore;

  @NonNull
  public final TextView stayPersonInput;

  @NonNull
  public final Button staySend;

  @NonNull
  public final SquareImageView stayShopImage;

  @NonNull
  public final TextView stayShopName;

  @NonNull
  public final TextView stayTextDescription;

  /**
   * Stores the root and every looked-up view; only bind calls this, after each reference has been
   * checked for null.
   */
  private StayBinding(@NonNull LinearLayout rootView, @NonNull TextView stayCapacity,
      @NonNull TextView stayClose, @NonNull TextView stayCount, @NonNull ImageButton stayLess,
      @NonNull LinearLayout stayLinearLayout, @NonNull ImageButton stayMore,
      @NonNull TextView stayPersonInput, @NonNull Button staySend,
      @NonNull SquareImageView stayShopImage, @NonNull TextView stayShopName,
      @NonNull TextView stayTextDescription) {
    this.rootView = rootView;
    this.stayCapacity = stayCapacity;
    this.stayClose = stayClose;
    this.stayCount = stayCount;
    this.stayLess = stayLess;
    this.stayLinearLayout = stayLinearLayout;
    this.stayMore = stayMore;
    this.stayPersonInput = stayPersonInput;
    this.staySend = staySend;
    this.stayShopImage = stayShopImage;
    this.stayShopName = stayShopName;
    this.stayTextDescription = stayTextDescription;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StayBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload always returns a detached root, since parent is null and
    // attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the stay root itself; when attachToParent is
    // true the root is added afterwards, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.stay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StayBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so that a break leaves it pointing at the view that was
    // not found.
    int id;
    missingId: {
      // Lookups run in ID-name order, from stay_capacity to stay_text_description, so when several
      // views are missing the exception reports the first one in this order, not in layout order.
      id = R.id.stay_capacity;
      TextView stayCapacity = ViewBindings.findChildViewById(rootView, id);
      if (stayCapacity == null) {
        break missingId;
      }

      id = R.id.stay_close;
      TextView stayClose = ViewBindings.findChildViewById(rootView, id);
      if (stayClose == null) {
        break missingId;
      }

      id = R.id.stay_count;
      TextView stayCount = ViewBindings.findChildViewById(rootView, id);
      if (stayCount == null) {
        break missingId;
      }

      id = R.id.stay_less;
      ImageButton stayLess = ViewBindings.findChildViewById(rootView, id);
      if (stayLess == null) {
        break missingId;
      }

      id = R.id.stay_linear_layout;
      LinearLayout stayLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (stayLinearLayout == null) {
        break missingId;
      }

      id = R.id.stay_more;
      ImageButton stayMore = ViewBindings.findChildViewById(rootView, id);
      if (stayMore == null) {
        break missingId;
      }

      // stay_person_input is bound as a TextView; a view of any TextView subclass under this ID
      // would also satisfy the lookup.
      id = R.id.stay_person_input;
      TextView stayPersonInput = ViewBindings.findChildViewById(rootView, id);
      if (stayPersonInput == null) {
        break missingId;
      }

      id = R.id.stay_send;
      Button staySend = ViewBindings.findChildViewById(rootView, id);
      if (staySend == null) {
        break missingId;
      }

      id = R.id.stay_shop_image;
      SquareImageView stayShopImage = ViewBindings.findChildViewById(rootView, id);
      if (stayShopImage == null) {
        break missingId;
      }

      id = R.id.stay_shop_name;
      TextView stayShopName = ViewBindings.findChildViewById(rootView, id);
      if (stayShopName == null) {
        break missingId;
      }

      id = R.id.stay_text_description;
      TextView stayTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (stayTextDescription == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout with another root type throws
      // ClassCastException even when all children are present.
      return new StayBinding((LinearLayout) rootView, stayCapacity, stayClose, stayCount, stayLess,
          stayLinearLayout, stayMore, stayPersonInput, staySend, stayShopImage, stayShopName,
          stayTextDescription);
    }
    // Reached only through a break, turning the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
