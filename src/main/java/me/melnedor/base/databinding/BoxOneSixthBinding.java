/*
 * Holds the inflated box layout, a RelativeLayout root, together with its one AutofitTextView
 * child, so callers can use that child without repeated lookups. Both inflate overloads end in
 * bind, which finds the child and casts the root. A layout without the child fails there, not on
 * later use.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;
import me.grantland.widget.AutofitTextView;

public final class BoxOneSixthBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutofitTextView boxName;

  private BoxOneSixthBinding(@NonNull RelativeLayout rootView, @NonNull AutofitTextView boxName) {
    this.rootView = rootView;
    this.boxName = boxName;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxOneSixthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxOneSixthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so a given parent only shapes the layout
    // parameters. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.box_one_sixth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxOneSixthBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.box_name;
      AutofitTextView boxName = ViewBindings.findChildViewById(rootView, id);
      if (boxName == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new BoxOneSixthBinding((RelativeLayout) rootView, boxName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
