/*
 * Wraps the map_coupon layout: inflate builds the view tree and hands its root to bind. bind finds
 * the update button and the map frame under that root and stores them, with the root, in final
 * fields. Callers then reach these views through the fields and getRoot instead of looking them up
 * again.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class MapCouponBinding {
  private final RelativeLayout rootView;

  public final ImageButton buttonUpdate;

  public final FrameLayout mapRelative;

  private MapCouponBinding(RelativeLayout rootView, ImageButton buttonUpdate,
      FrameLayout mapRelative) {
    this.rootView = rootView;
    this.buttonUpdate = buttonUpdate;
    this.mapRelative = mapRelative;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static MapCouponBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MapCouponBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root. If attaching were done here, inflate
    // would return parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.map_coupon, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapCouponBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button_update;
      ImageButton buttonUpdate = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.mapRelative;
      FrameLayout mapRelative = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapRelative == null) {
        break missingId;
      }

      return new MapCouponBinding((RelativeLayout) rootView, buttonUpdate, mapRelative);
    }
    // Reached only through a break. For example, a missing mapRelative leaves id at
    // R.id.mapRelative, and the message shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
