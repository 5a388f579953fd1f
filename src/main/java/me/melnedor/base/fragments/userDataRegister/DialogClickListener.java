/*
 * Forwards a dialog button click to the static UserDataRegisterFragment.onDialogClick. It passes
 * the fragment, two strings and a flag fixed at construction, together with the dialog and the
 * pressed button.
 */
package me.melnedor.base.fragments.userDataRegister;

import android.content.DialogInterface;

/**
 * Clase que implementa un OnClickListener para un dialogo
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final String text;
    public final UserDataRegisterFragment fragment;
    public final String message;
    public final boolean flag;

    public DialogClickListener(UserDataRegisterFragment fragment, String message, String text, boolean flag) {
        this.text = message;
        this.fragment = fragment;
        this.message = text;
        this.flag = flag;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // No state changes here; every click goes through with the same four stored values.
        UserDataRegisterFragment.onDialogClick(this.text, this.fragment, this.message, this.flag, dialog, which);
    }
}
