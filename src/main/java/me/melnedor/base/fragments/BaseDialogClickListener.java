/*
 * Passes every dialog button click, with its dialog and button index, straight to
 * BaseFragment.ignoreDialogClick.
 */
package me.melnedor.base.fragments;

import android.content.DialogInterface;

public final class BaseDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BaseFragment.ignoreDialogClick(dialog, which);
    }

}
