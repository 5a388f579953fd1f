/*
 * Binds the map_view layout to typed fields. inflate inflates the layout and passes its root to
 * bind, which looks up nine child views by ID, among them a BezelImageView, a NumberIndicator and
 * a LockableViewPager. It returns them with the root in final fields. Any missing view aborts
 * binding with an exception, so a returned instance has every field non-null.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;
import me.melnedor.base.views.BezelImageView;
import me.melnedor.base.views.LockableViewPager;
import me.melnedor.base.views.NumberIndicator;

public final class MapViewBinding {
  /**
   * Private and exposed only through getRoot, and typed RelativeLayout because bind casts the root
   * to that type.
   */
  private final RelativeLayout rootView;

  public final BezelImageView commerceImage;

  public final Button mapCommercesButton;

  public final Button mapDetailsButton;

  public final LinearLayout mapHelpAlert;

  public final TextView mapHelpAlertText;

  public final NumberIndicator mapViewIndicator;

  public final LockableViewPager mapViewpager;

  public final LinearLayout zoneItems;

  public final TextView zoneText;

  private MapViewBinding(RelativeLayout rootView, BezelImageView commerceImage,
      Button mapCommercesButton, Button mapDetailsButton,
      LinearLayout mapHelpAlert, TextView mapHelpAlertText,
      NumberIndicator mapViewIndicator, LockableViewPager mapViewpager,
      LinearLayout zoneItems, TextView zoneText) {
    this.rootView = rootView;
    this.commerceImage = commerceImage;
    this.mapCommercesButton = mapCommercesButton;
    this.mapDetailsButton = mapDetailsButton;
    this.mapHelpAlert = mapHelpAlert;
    this.mapHelpAlertText = mapHelpAlertText;
    this.mapViewIndicator = mapViewIndicator;
    this.mapViewpager = mapViewpager;
    this.zoneItems = zoneItems;
    this.zoneText = zoneText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds getRoot to a container itself
   * if needed.
   */
  public static MapViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MapViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root. Had inflate attached it, inflate
    // would return parent instead and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.map_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapViewBinding bind(View rootView) {
    // Holds the ID being looked up. When a lookup fails, the break leaves it set to that view's ID
    // so the message below can name it.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view, so only that one is
      // reported even if several are absent.
      id = R.id.commerce_image;
      BezelImageView commerceImage = (BezelImageView) ViewBindings.findChildViewById(rootView, id);
      if (commerceImage == null) {
        break missingId;
      }

      id = R.id.map_commerces_button;
      Button mapCommercesButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (mapCommercesButton == null) {
        break missingId;
      }

      id = R.id.map_details_button;
      Button mapDetailsButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (mapDetailsButton == null) {
        break missingId;
      }

      id = R.id.map_help_alert;
      LinearLayout mapHelpAlert = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapHelpAlert == null) {
        break missingId;
      }

      id = R.id.map_help_alert_text;
      TextView mapHelpAlertText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapHelpAlertText == null) {
        break missingId;
      }

      id = R.id.map_view_indicator;
      NumberIndicator mapViewIndicator = (NumberIndicator) ViewBindings.findChildViewById(rootView, id);
      if (mapViewIndicator == null) {
        break missingId;
      }

      id = R.id.map_viewpager;
      LockableViewPager mapViewpager = (LockableViewPager) ViewBindings.findChildViewById(rootView, id);
      if (mapViewpager == null) {
        break missingId;
      }

      id = R.id.zone_items;
      LinearLayout zoneItems = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (zoneItems == null) {
        break missingId;
      }

      id = R.id.zone_text;
      TextView zoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (zoneText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. A different root type throws
      // ClassCastException rather than the missing-view error.
      return new MapViewBinding((RelativeLayout) rootView, commerceImage, mapCommercesButton,
          mapDetailsButton, mapHelpAlert, mapHelpAlertText, mapViewIndicator, mapViewpager,
          zoneItems, zoneText);
    }
    // Reached only by a break. For example, if zone_items is absent, id equals R.id.zone_items
    // here, and getResourceName turns it into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
