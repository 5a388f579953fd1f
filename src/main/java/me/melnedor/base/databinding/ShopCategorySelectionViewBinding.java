/*
 * Binds the shop_category_selection_view layout, a RelativeLayout root holding an ImageView and a
 * TextView. bind finds the two children, then passes the root both as rootView and as completeRow,
 * so getRoot and completeRow return the same object. inflate always goes through bind, so an
 * inflated instance is checked the same way as one bound to an existing view.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class ShopCategorySelectionViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView campaignViewSelectedIccon;

  @NonNull
  public final TextView campaingViewTitle;

  @NonNull
  public final RelativeLayout completeRow;

  private ShopCategorySelectionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView campaignViewSelectedIccon, @NonNull TextView campaingViewTitle,
      @NonNull RelativeLayout completeRow) {
    this.rootView = rootView;
    this.campaignViewSelectedIccon = campaignViewSelectedIccon;
    this.campaingViewTitle = campaingViewTitle;
    this.completeRow = completeRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopCategorySelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopCategorySelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply layout params suited to it, while attachment is left
    // to attachToParent.
    View root = inflater.inflate(R.layout.shop_category_selection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopCategorySelectionViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.campaign_view_selected_iccon;
      ImageView campaignViewSelectedIccon = ViewBindings.findChildViewById(rootView, id);
      if (campaignViewSelectedIccon == null) {
        break missingId;
      }

      // This lookup runs only after the ImageView was found. If both views are absent, the message
      // names campaign_view_selected_iccon, not this ID.
      id = R.id.campaing_view_title;
      TextView campaingViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (campaingViewTitle == null) {
        break missingId;
      }

      // The whole row is the root view. Because the root is cast here and again in the constructor
      // call, a root that is not a RelativeLayout throws ClassCastException before any binding
      // exists.
      RelativeLayout completeRow = (RelativeLayout) rootView;

      return new ShopCategorySelectionViewBinding((RelativeLayout) rootView,
          campaignViewSelectedIccon, campaingViewTitle, completeRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
