/*
 * Binds the commerce_row_without_proposal layout. Like the commerce row binding, it has a
 * RelativeLayout root with category text, an image FrameLayout and a name, but instead of a
 * proposals count it holds an ImageView and a LinearLayout for a phone row. bind needs all five
 * descendants and otherwise throws a NullPointerException naming the first one missing.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class CommerceRowWithoutProposalBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView categoriesText;

  @NonNull
  public final FrameLayout commerceImage;

  @NonNull
  public final TextView commerceName;

  @NonNull
  public final ImageView imagePhone;

  @NonNull
  public final LinearLayout phoneLayout;

  private CommerceRowWithoutProposalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView categoriesText, @NonNull FrameLayout commerceImage,
      @NonNull TextView commerceName, @NonNull ImageView imagePhone,
      @NonNull LinearLayout phoneLayout) {
    this.rootView = rootView;
    this.categoriesText = categoriesText;
    this.commerceImage = commerceImage;
    this.commerceName = commerceName;
    this.imagePhone = imagePhone;
    this.phoneLayout = phoneLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommerceRowWithoutProposalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommerceRowWithoutProposalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, using parent only for LayoutParams. It is added to parent
    // afterwards only when attachToParent is true, and a null parent in that case throws.
    View root = inflater.inflate(R.layout.commerce_row_without_proposal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommerceRowWithoutProposalBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Each lookup overwrites id before searching, so when the block is left early, id holds the id
    // that was not found. For example, a layout without phone_layout passes the first four checks
    // and reports phone_layout.
    missingId: {
      id = R.id.categories_text;
      TextView categoriesText = ViewBindings.findChildViewById(rootView, id);
      if (categoriesText == null) {
        break missingId;
      }

      id = R.id.commerce_image;
      FrameLayout commerceImage = ViewBindings.findChildViewById(rootView, id);
      if (commerceImage == null) {
        break missingId;
      }

      id = R.id.commerce_name;
      TextView commerceName = ViewBindings.findChildViewById(rootView, id);
      if (commerceName == null) {
        break missingId;
      }

      // Resolves R.id.imagePhone, whose name is in a different case style from the other ids.
      // Renaming it in the layout must be matched here.
      id = R.id.imagePhone;
      ImageView imagePhone = ViewBindings.findChildViewById(rootView, id);
      if (imagePhone == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup succeeds. Another root type
      // throws a ClassCastException, not the missing-view exception.
      return new CommerceRowWithoutProposalBinding((RelativeLayout) rootView, categoriesText,
          commerceImage, commerceName, imagePhone, phoneLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
