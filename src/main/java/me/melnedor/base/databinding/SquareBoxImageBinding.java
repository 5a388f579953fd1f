/*
 * Binds a layout whose contents are inflated straight into a parent the caller supplies, so the
 * binding's root is that parent and not a view of its own. Only one inflate form exists and it
 * requires a non-null parent; bind then finds box_image beneath whatever view it is given.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;
import me.melnedor.base.views.SquareImageView;

public final class SquareBoxImageBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SquareImageView boxImage;

  private SquareBoxImageBinding(@NonNull View rootView, @NonNull SquareImageView boxImage) {
    this.rootView = rootView;
    this.boxImage = boxImage;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareBoxImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException named "parent" before
    // inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the layout's views to it, which is
    // why bind receives the parent below.
    inflater.inflate(R.layout.square_box_image, parent);
    return bind(parent);
  }

  @NonNull
  public static SquareBoxImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.box_image;
      SquareImageView boxImage = ViewBindings.findChildViewById(rootView, id);
      if (boxImage == null) {
        break missingId;
      }

      // rootView is stored uncast, so any view type that contains box_image is accepted as root.
      return new SquareBoxImageBinding(rootView, boxImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
