/*
 * Dialog button listener that forwards the click to LocationDialogs.onPermissionDialogDismiss
 * unchanged.
 */
package me.melnedor.base.location;

import android.content.DialogInterface;

public final class LocationDialogOkListener implements DialogInterface.OnClickListener {

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    LocationDialogs.onPermissionDialogDismiss(dialog, which);
  }
}
