/*
 * Binds a LinearLayout row holding one TextView, so a list row can show a full name through a
 * typed field.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class ChildRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView childRowFullName;

  private ChildRowBinding(@NonNull LinearLayout rootView, @NonNull TextView childRowFullName) {
    this.rootView = rootView;
    this.childRowFullName = childRowFullName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the row is returned detached and its root layout attributes
    // have no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false. Joining the parent is done by addView below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.child_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildRowBinding bind(@NonNull View rootView) {
    // With only one child to check, the lookup and its failure are handled inline instead of
    // through a labeled block.
    int id = R.id.child_row_full_name;
    TextView childRowFullName = ViewBindings.findChildViewById(rootView, id);
    if (childRowFullName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ChildRowBinding((LinearLayout) rootView, childRowFullName);
  }
}
