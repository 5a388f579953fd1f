/*
 * Dialog click listener that passes the dialog and the clicked button or item index straight to
 * CommercesMapFragment.onDialogClick.
 */
package me.melnedor.base.fragments.commercesMap;

import android.content.DialogInterface;

public final class CommercesMapClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        CommercesMapFragment.onDialogClick(dialogInterface, i);
    }
}
