/*
 * Binds the recyclerview_item layout: a ConstraintLayout root that also serves as the background
 * field, plus a name label, an image and an award label found by id. inflate creates and
 * optionally attaches the tree. bind then resolves the three children and builds the binding,
 * failing with a NullPointerException that names the first id not found.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class RecyclerviewItemBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout background;

  public final TextView commerceName;

  public final ImageView gridItemIv;

  public final TextView stampAward;

  private RecyclerviewItemBinding(ConstraintLayout rootView, ConstraintLayout background,
      TextView commerceName, ImageView gridItemIv, TextView stampAward) {
    this.rootView = rootView;
    this.background = background;
    this.commerceName = commerceName;
    this.gridItemIv = gridItemIv;
    this.stampAward = stampAward;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes root the item's own ConstraintLayout; with attachToParent
    // true the later addView needs a non-null parent.
    View root = inflater.inflate(R.layout.recyclerview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      // background is the root cast directly, so it needs no lookup and cannot be missing; if the
      // root is not a ConstraintLayout, this cast throws ClassCastException before any child
      // lookup runs.
      ConstraintLayout background = (ConstraintLayout) rootView;

      id = R.id.commerceName;
      TextView commerceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commerceName == null) {
        break missingId;
      }

      id = R.id.grid_item_iv;
      ImageView gridItemIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gridItemIv == null) {
        break missingId;
      }

      id = R.id.stamp_award;
      TextView stampAward = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stampAward == null) {
        break missingId;
      }

      return new RecyclerviewItemBinding((ConstraintLayout) rootView, background, commerceName,
          gridItemIv, stampAward);
    }
    // id is the last value assigned before the break. For example, if commerceName and
    // grid_item_iv are found but stamp_award is not, the message names stamp_award.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
