/*
 * Shows a notice about changed privacy policies with two buttons wired in onCreate. The policies
 * button starts the policies activity and leaves the dialog open; the accept button dismisses
 * first, then calls the listener. The listener is read at click time, so it may be set before or
 * after show.
 */
package me.melnedor.base.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import me.melnedor.base.databinding.DialogGdprDisclaimerBinding;
import me.melnedor.base.privacy.PrivacyPoliciesActivity;

/**
 * Tells the user that the privacy policies changed: the link opens them, and accepting closes the
 * dialog and runs the listener. It can't be cancelled.
 */
public class GdprDisclaimerDialog extends Dialog {
    private View.OnClickListener acceptPoliciesListener;

    public GdprDisclaimerDialog(Context context) {
        super(context);
        // Set in the constructor, so back and outside touches never close it; only accept does.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogGdprDisclaimerBinding binding = DialogGdprDisclaimerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.gdprViewPolicies.setOnClickListener(v -> getContext().startActivity(PrivacyPoliciesActivity.getCallingIntent(getContext())));
        binding.gdprAccept.setOnClickListener(v -> {
            // Dismissing first means the listener's follow-up screen isn't opened beneath this
            // dialog.
            dismiss();
            if (acceptPoliciesListener != null)
                acceptPoliciesListener.onClick(v);
        });
    }

    public void setAcceptPoliciesListener(View.OnClickListener acceptPoliciesListener) {
        this.acceptPoliciesListener = acceptPoliciesListener;
    }
}
