/*
 * Dialog button listener that carries an activity and a permission launcher so that
 * LocationDialogs.onPermissionSettingsClick can use them when the button is pressed.
 */
package me.melnedor.base.location;

import android.content.DialogInterface;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

public final class LocationDialogClickListener implements DialogInterface.OnClickListener {

  /**
   * Both fields are set once in the constructor and passed unchanged on every click.
   */
  public final ActivityResultLauncher permissionLauncher;
  public final FragmentActivity activity;

  public LocationDialogClickListener(FragmentActivity activity, ActivityResultLauncher permissionLauncher) {
    this.permissionLauncher = permissionLauncher;
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    LocationDialogs.onPermissionSettingsClick(permissionLauncher, activity, dialog, which);
  }
}
