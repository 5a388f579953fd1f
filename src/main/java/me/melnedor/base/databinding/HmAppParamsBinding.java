/*
 * Wraps the hm_app_params layout, whose LinearLayout root must contain a TextView with id
 * params_text. bind throws a NullPointerException naming that id when it is absent.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class HmAppParamsBinding {
  private final LinearLayout rootView;

  public final TextView paramsText;

  private HmAppParamsBinding(LinearLayout rootView, TextView paramsText) {
    this.rootView = rootView;
    this.paramsText = paramsText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static HmAppParamsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HmAppParamsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hm_app_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HmAppParamsBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.params_text;
      TextView paramsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paramsText == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a LinearLayout. Otherwise
      // ClassCastException is thrown even though params_text was found.
      return new HmAppParamsBinding((LinearLayout) rootView, paramsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
