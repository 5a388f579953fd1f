/*
 * Binds the wifi_dialog layout: a FrameLayout root containing a CheckBox, two Buttons and a
 * message TextView, each held in a final field. inflate creates the tree, optionally adds it to a
 * parent, and passes it to bind, which performs four id lookups in order and either builds the
 * binding or throws on the first missing id.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class WifiDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox rememberAction;

  @NonNull
  public final Button wifiDialogClose;

  @NonNull
  public final Button wifiDialogEnable;

  @NonNull
  public final TextView wifiDialogMessage;

  private WifiDialogBinding(@NonNull FrameLayout rootView, @NonNull CheckBox rememberAction,
      @NonNull Button wifiDialogClose, @NonNull Button wifiDialogEnable,
      @NonNull TextView wifiDialogMessage) {
    this.rootView = rootView;
    this.rememberAction = rememberAction;
    this.wifiDialogClose = wifiDialogClose;
    this.wifiDialogEnable = wifiDialogEnable;
    this.wifiDialogMessage = wifiDialogMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns this layout's FrameLayout root; the parent only
    // contributes layout parameters.
    View root = inflater.inflate(R.layout.wifi_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiDialogBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it pointing at the view that was not found.
    missingId: {
      id = R.id.remember_action;
      CheckBox rememberAction = ViewBindings.findChildViewById(rootView, id);
      if (rememberAction == null) {
        break missingId;
      }

      // The two Buttons share a type but have different ids, so each lookup returns its own view.
      id = R.id.wifi_dialog_close;
      Button wifiDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (wifiDialogClose == null) {
        break missingId;
      }

      id = R.id.wifi_dialog_enable;
      Button wifiDialogEnable = ViewBindings.findChildViewById(rootView, id);
      if (wifiDialogEnable == null) {
        break missingId;
      }

      id = R.id.wifi_dialog_message;
      TextView wifiDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (wifiDialogMessage == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout, otherwise ClassCastException is thrown.
      return new WifiDialogBinding((FrameLayout) rootView, rememberAction, wifiDialogClose,
          wifiDialogEnable, wifiDialogMessage);
    }
    // Example: with wifi_dialog_enable missing, the first two lookups succeed and the third
    // breaks, so the message names wifi_dialog_enable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
