/*
 * Binds the commerce_row layout: a RelativeLayout root holding three TextViews and a FrameLayout
 * for an image. inflate creates the root without attaching it during inflation and passes it to
 * bind. bind requires all four descendants and otherwise throws a NullPointerException naming the
 * first one missing.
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
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class CommerceRowBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView categoriesText;

  @NonNull
  public final FrameLayout commerceImage;

  @NonNull
  public final TextView commerceName;

  @NonNull
  public final TextView proposalsCount;

  private CommerceRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView categoriesText,
      @NonNull FrameLayout commerceImage, @NonNull TextView commerceName,
      @NonNull TextView proposalsCount) {
    this.rootView = rootView;
    this.categoriesText = categoriesText;
    this.commerceImage = commerceImage;
    this.commerceName = commerceName;
    this.proposalsCount = proposalsCount;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommerceRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommerceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commerce_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommerceRowBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in field order, and only the first failure is reported. For example, if both
    // commerce_name and proposals_count are absent, id stops at R.id.commerce_name and only that
    // name appears in the message.
    missingId: {
      id = R.id.categories_text;
      TextView categoriesText = ViewBindings.findChildViewById(rootView, id);
      if (categoriesText == null) {
        break missingId;
      }

      id = R.id.commerce_image;
      // The image slot is declared as a FrameLayout, so the layout must use a FrameLayout or a
      // subclass under this id, or the assignment throws a ClassCastException.
      FrameLayout commerceImage = ViewBindings.findChildViewById(rootView, id);
      if (commerceImage == null) {
        break missingId;
      }

      id = R.id.commerce_name;
      TextView commerceName = ViewBindings.findChildViewById(rootView, id);
      if (commerceName == null) {
        break missingId;
      }

      id = R.id.proposals_count;
      TextView proposalsCount = ViewBindings.findChildViewById(rootView, id);
      if (proposalsCount == null) {
        break missingId;
      }

      // All four lookups have succeeded by this point, so every constructor argument is non-null.
      // The cast requires the root to be a RelativeLayout.
      return new CommerceRowBinding((RelativeLayout) rootView, categoriesText, commerceImage,
          commerceName, proposalsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
