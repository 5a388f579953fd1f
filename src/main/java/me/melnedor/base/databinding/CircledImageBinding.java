/*
 * Binds the circled_image layout after inflating it straight into a given parent, so the parent
 * becomes the binding's root. The only required view is the BezelImageView with id image; without
 * it bind throws a NullPointerException naming that id.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;
import me.melnedor.base.views.BezelImageView;

public final class CircledImageBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BezelImageView image;

  private CircledImageBinding(@NonNull View rootView, @NonNull BezelImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CircledImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // LayoutInflater attaches the inflated views to a non-null parent when no attach flag is
    // passed, so nothing separate is returned to bind.
    inflater.inflate(R.layout.circled_image, parent);
    // The search starts at parent, so any children parent already had are checked too, and an
    // earlier view with the same id would be found first.
    return bind(parent);
  }

  @NonNull
  public static CircledImageBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.image;
      BezelImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new CircledImageBinding((View) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
