/*
 * Binds a FrameLayout cell holding a CardView, an ImageView and a TextView, so a caller can set
 * the cell's image and text through typed fields. inflate builds the cell and passes it to bind.
 * bind resolves the three children in order and throws, naming the first missing one.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class CellWalletBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final TextView txtItem;

  private CellWalletBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imgItem, @NonNull TextView txtItem) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgItem = imgItem;
    this.txtItem = txtItem;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater. When attachToParent is true, addView below attaches
    // the cell and needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellWalletBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // These IDs use underscores, img_item and txt_item, while the fields are camel case. The
      // exception reports the resource name, not the field name.
      id = R.id.img_item;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.txt_item;
      TextView txtItem = ViewBindings.findChildViewById(rootView, id);
      if (txtItem == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new CellWalletBinding((FrameLayout) rootView, cardView, imgItem, txtItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
