/*
 * Inflates the widget_campaign_import layout and exposes its LinearLayout root together with two
 * text views, one an AutofitTextView from an outside library. inflate builds the view tree and
 * then hands it to bind, which finds both children by id or throws if either is missing.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;
import me.grantland.widget.AutofitTextView;

public final class WidgetCampaignImportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutofitTextView balance;

  @NonNull
  public final TextView typeText;

  private WidgetCampaignImportBinding(@NonNull LinearLayout rootView,
      @NonNull AutofitTextView balance, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.balance = balance;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCampaignImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCampaignImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that the method returns the LinearLayout root, and the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.widget_campaign_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCampaignImportBinding bind(@NonNull View rootView) {
    int id;
    // balance is looked up before type_text, so when both are missing the exception names balance.
    missingId: {
      id = R.id.balance;
      AutofitTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new WidgetCampaignImportBinding((LinearLayout) rootView, balance, typeText);
    }
    // id still holds the value of the failed lookup, which getResourceName turns into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
