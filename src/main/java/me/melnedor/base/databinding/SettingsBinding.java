/*
 * Binds the settings layout. inflate builds the tree and passes its root to bind, which locates
 * three CheckBoxes below the root in a fixed order and then builds the binding. The root
 * FrameLayout is stored twice: as rootView, returned by getRoot, and as the public
 * userDataContainer. Both fields therefore refer to the same view.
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

public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox settingsDontAskAgain;

  @NonNull
  public final CheckBox settingsEnableWelcomNotification;

  @NonNull
  public final CheckBox settingsEnableWifiAutomatically;

  @NonNull
  public final FrameLayout userDataContainer;

  private SettingsBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox settingsDontAskAgain,
      @NonNull CheckBox settingsEnableWelcomNotification,
      @NonNull CheckBox settingsEnableWifiAutomatically,
      @NonNull FrameLayout userDataContainer) {
    this.rootView = rootView;
    this.settingsDontAskAgain = settingsDontAskAgain;
    this.settingsEnableWelcomNotification = settingsEnableWelcomNotification;
    this.settingsEnableWifiAutomatically = settingsEnableWifiAutomatically;
    this.userDataContainer = userDataContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false so that attachToParent alone decides attachment
    // through the addView below. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.settings_dont_ask_again;
      CheckBox settingsDontAskAgain = ViewBindings.findChildViewById(rootView, id);
      if (settingsDontAskAgain == null) {
        break missingId;
      }

      id = R.id.settings_enable_welcom_notification;
      CheckBox settingsEnableWelcomNotification = ViewBindings.findChildViewById(rootView, id);
      if (settingsEnableWelcomNotification == null) {
        break missingId;
      }

      id = R.id.settings_enable_wifi_automatically;
      CheckBox settingsEnableWifiAutomatically = ViewBindings.findChildViewById(rootView, id);
      if (settingsEnableWifiAutomatically == null) {
        break missingId;
      }

      // There is no lookup and no null check here, because the root itself is the container. A
      // missing container ID can therefore never be the ID the exception reports.
      FrameLayout userDataContainer = (FrameLayout) rootView;

      return new SettingsBinding((FrameLayout) rootView, settingsDontAskAgain,
          settingsEnableWelcomNotification, settingsEnableWifiAutomatically, userDataContainer);
    }
    // Example: if the first two boxes exist but settings_enable_wifi_automatically does not, id
    // was last set to that ID, and the message ends with id/settings_enable_wifi_automatically.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
