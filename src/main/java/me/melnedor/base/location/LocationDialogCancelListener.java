/*
 * Dialog button listener that forwards the dialog and the pressed button to
 * LocationDialogs.onMapDialogDismiss.
 */
package me.melnedor.base.location;

import android.content.DialogInterface;

public final class LocationDialogCancelListener implements DialogInterface.OnClickListener {

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    LocationDialogs.onMapDialogDismiss(dialog, which);
  }
}
