/*
 * Binds the no_content layout: a FrameLayout root with one TextView and three ImageViews. inflate
 * builds the tree and passes its root to bind. bind looks up the four children in a fixed order
 * and returns them with the root, or throws, naming the first absent one. getRoot gives the
 * FrameLayout for adding to a container.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class NoContentBinding {
  private final FrameLayout rootView;

  public final TextView noContentContent;

  public final ImageView noContentCoupon;

  public final ImageView noContentOhMain;

  public final ImageView noContentOhShadow;

  private NoContentBinding(FrameLayout rootView, TextView noContentContent,
      ImageView noContentCoupon, ImageView noContentOhMain,
      ImageView noContentOhShadow) {
    this.rootView = rootView;
    this.noContentContent = noContentContent;
    this.noContentCoupon = noContentCoupon;
    this.noContentOhMain = noContentOhMain;
    this.noContentOhShadow = noContentOhShadow;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static NoContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NoContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root rather than parent. Attachment, if asked
    // for, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.no_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NoContentBinding bind(View rootView) {
    // Keeps the ID of the current lookup. A failed lookup breaks out with it still set, so the
    // error names that view.
    int id;
    missingId: {
      id = R.id.no_content_content;
      TextView noContentContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noContentContent == null) {
        break missingId;
      }

      id = R.id.no_content_coupon;
      ImageView noContentCoupon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (noContentCoupon == null) {
        break missingId;
      }

      id = R.id.no_content_oh_main;
      ImageView noContentOhMain = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (noContentOhMain == null) {
        break missingId;
      }

      id = R.id.no_content_oh_shadow;
      ImageView noContentOhShadow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (noContentOhShadow == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new NoContentBinding((FrameLayout) rootView, noContentContent, noContentCoupon,
          noContentOhMain, noContentOhShadow);
    }
    // For example, if no_content_coupon is absent, the two later lookups are skipped, and the
    // message names no_content_coupon even if no_content_oh_main is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
