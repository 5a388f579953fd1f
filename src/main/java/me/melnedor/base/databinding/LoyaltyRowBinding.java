/*
 * Binds the three children of the loyalty_row layout under a RelativeLayout root. inflate builds
 * the tree and hands its root to bind. bind checks loyaltyCellContent, loyaltyRowImage and
 * loyaltyRowText in that order and throws with the resource name of the first one missing. A root
 * that is not a RelativeLayout fails the cast only after all three children are found.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class LoyaltyRowBinding {
  private final RelativeLayout rootView;

  public final LinearLayout loyaltyCellContent;

  public final ImageView loyaltyRowImage;

  public final TextView loyaltyRowText;

  private LoyaltyRowBinding(RelativeLayout rootView,
      LinearLayout loyaltyCellContent, ImageView loyaltyRowImage,
      TextView loyaltyRowText) {
    this.rootView = rootView;
    this.loyaltyCellContent = loyaltyCellContent;
    this.loyaltyRowImage = loyaltyRowImage;
    this.loyaltyRowText = loyaltyRowText;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public RelativeLayout getRootLayout() {
    return rootView;
  }

  /**
   * No parent and no attaching; the caller supplies layout params when it adds the root, for
   * example as a list row.
   */
  public static LoyaltyRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added to it directly.
   */
  public static LoyaltyRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loyalty_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoyaltyRowBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this block skips the return and reaches the throw with id set to the lookup
    // that failed.
    missingId: {
      id = R.id.loyaltyCellContent;
      LinearLayout loyaltyCellContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCellContent == null) {
        break missingId;
      }

      id = R.id.loyaltyRowImage;
      ImageView loyaltyRowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loyaltyRowImage == null) {
        break missingId;
      }

      id = R.id.loyaltyRowText;
      TextView loyaltyRowText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loyaltyRowText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed.
      return new LoyaltyRowBinding((RelativeLayout) rootView, loyaltyCellContent, loyaltyRowImage,
          loyaltyRowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
