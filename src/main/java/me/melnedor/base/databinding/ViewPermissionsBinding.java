/*
 * Inflates the view_permissions layout, or wraps a view that is already inflated, and exposes its
 * ConstraintLayout root plus six child views as final fields. Both inflate overloads end in bind,
 * the only method that resolves ids, so a caller that already holds the layout's root can call
 * bind directly. bind either returns a binding with every field filled or throws, so callers never
 * need to null-check a field.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class ViewPermissionsBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns the layout's own root type rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView imageViewPermissions;

  @NonNull
  public final RelativeLayout relativeButtons;

  @NonNull
  public final TextView subTitlePermission;

  @NonNull
  public final TextView titlePermission;

  /**
   * Only bind calls this, and only after all six lookups have succeeded, so every argument is
   * non-null here.
   */
  private ViewPermissionsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelButton,
      @NonNull Button confirmButton, @NonNull ImageView imageViewPermissions,
      @NonNull RelativeLayout relativeButtons, @NonNull TextView subTitlePermission,
      @NonNull TextView titlePermission) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.imageViewPermissions = imageViewPermissions;
    this.relativeButtons = relativeButtons;
    this.subTitlePermission = subTitlePermission;
    this.titlePermission = titlePermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container until something later
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout parameters while
    // inflate still returns the layout root itself rather than the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.view_permissions, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPermissionsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned just before each lookup, so after any break it still holds the first id
    // that was not found, and the lookups after it are skipped.
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.imageViewPermissions;
      ImageView imageViewPermissions = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPermissions == null) {
        break missingId;
      }

      id = R.id.relativeButtons;
      RelativeLayout relativeButtons = ViewBindings.findChildViewById(rootView, id);
      if (relativeButtons == null) {
        break missingId;
      }

      id = R.id.subTitlePermission;
      TextView subTitlePermission = ViewBindings.findChildViewById(rootView, id);
      if (subTitlePermission == null) {
        break missingId;
      }

      id = R.id.titlePermission;
      TextView titlePermission = ViewBindings.findChildViewById(rootView, id);
      if (titlePermission == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ViewPermissionsBinding((ConstraintLayout) rootView, cancelButton, confirmButton,
          imageViewPermissions, relativeButtons, subTitlePermission, titlePermission);
    }
    // Example: if confirmButton is absent, id still equals R.id.confirmButton, and the exception
    // message carries that id's full resource name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
