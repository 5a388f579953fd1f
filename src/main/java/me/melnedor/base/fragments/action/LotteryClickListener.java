/*
 * Dialog click listener that passes the dialog and the clicked button or item index straight to
 * LotteryFragment.onDialogClick.
 */
package me.melnedor.base.fragments.action;

import android.content.DialogInterface;

public final class LotteryClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        LotteryFragment.onDialogClick(dialogInterface, i);
    }
}
