/*
 * Wraps a layout that consists of a single TextView, so the binding has no child views and its
 * root is the TextView itself. inflate creates that view and passes it to bind, which checks for
 * null and casts it.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.melnedor.base.R;

public final class TegeableTextviewBinding {
  @NonNull
  private final TextView rootView;

  private TegeableTextviewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TegeableTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TegeableTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the TextView comes back unattached; with true it is added to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.tegeable_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TegeableTextviewBinding bind(@NonNull View rootView) {
    // Casting null to TextView would succeed silently, so without this check a binding with a null
    // root could be built; there are no lookups here to catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView makes this cast throw ClassCastException.
    return new TegeableTextviewBinding((TextView) rootView);
  }
}
