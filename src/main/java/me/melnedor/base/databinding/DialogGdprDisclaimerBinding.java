/*
 * Binds the dialog_gdpr_disclaimer layout, exposing its LinearLayout root, accept button and text
 * view as final fields. inflate always inflates detached, optionally adds the root to the parent,
 * and then hands it to bind. That makes bind the single place where the child views are checked.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class DialogGdprDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button gdprAccept;

  @NonNull
  public final TextView gdprViewPolicies;

  private DialogGdprDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull Button gdprAccept, @NonNull TextView gdprViewPolicies) {
    this.rootView = rootView;
    this.gdprAccept = gdprAccept;
    this.gdprViewPolicies = gdprViewPolicies;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGdprDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGdprDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_gdpr_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGdprDisclaimerBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view.
    int id;
    missingId: {
      // Lookups run in field order, so if both views are absent the exception names gdpr_accept,
      // the first one checked.
      id = R.id.gdpr_accept;
      Button gdprAccept = ViewBindings.findChildViewById(rootView, id);
      if (gdprAccept == null) {
        break missingId;
      }

      id = R.id.gdpr_view_policies;
      TextView gdprViewPolicies = ViewBindings.findChildViewById(rootView, id);
      if (gdprViewPolicies == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the view passed to bind to be the layout's root, not one
      // of its children.
      return new DialogGdprDisclaimerBinding((LinearLayout) rootView, gdprAccept,
          gdprViewPolicies);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
