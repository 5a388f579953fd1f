/*
 * Binds the wifi_dialog_checkbox layout, whose FrameLayout root holds a single CheckBox looked up
 * under the remember_action id. That is the same id name that WifiDialogBinding uses for its
 * CheckBox.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class WifiDialogCheckboxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox rememberAction;

  /**
   * Only bind calls this, after the CheckBox lookup has succeeded.
   */
  private WifiDialogCheckboxBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox rememberAction) {
    this.rootView = rootView;
    this.rememberAction = rememberAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiDialogCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiDialogCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that root is this layout's own FrameLayout, which bind expects.
    View root = inflater.inflate(R.layout.wifi_dialog_checkbox, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiDialogCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always means remember_action was not found.
    missingId: {
      id = R.id.remember_action;
      CheckBox rememberAction = ViewBindings.findChildViewById(rootView, id);
      if (rememberAction == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new WifiDialogCheckboxBinding((FrameLayout) rootView, rememberAction);
    }
    // Converts the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
