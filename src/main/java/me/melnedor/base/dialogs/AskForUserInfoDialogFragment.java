package me.melnedor.base.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import me.melnedor.base.R;

/**
 * Asks the user for the data that a screen needs and the profile lacks, by mode: "vat", "phone",
 * "both" (VAT and phone), "last_name" or "last_name_and_vat". The answer goes to the listener set,
 * else to the host (activity or parent fragment) when it is a listener, as (VAT, last name,
 * phone), each null when not asked. A mandatory dialog can't be cancelled.
 */
public class AskForUserInfoDialogFragment extends DialogFragment {
    private static final String MODE = "mode";
    private static final String MANDATORY = "mandatory";

    private Listener listener;

    public interface Listener {
        void onInfoRetrieved(String vat, String lastName, String phone);
    }

    public static AskForUserInfoDialogFragment newInstance(String mode, boolean mandatory) {
        Bundle args = new Bundle();
        args.putString(MODE, mode);
        args.putBoolean(MANDATORY, mandatory);
        AskForUserInfoDialogFragment fragment = new AskForUserInfoDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String mode = requireArguments().getString(MODE, "");
        setCancelable(!requireArguments().getBoolean(MANDATORY));
        LinearLayout form = new LinearLayout(requireContext());
        form.setOrientation(LinearLayout.VERTICAL);
        EditText lastName = mode.startsWith("last_name") ? field(form, R.string.ask_user_info_last_name, InputType.TYPE_CLASS_TEXT) : null;
        EditText vat = mode.equals("vat") || mode.equals("both") || mode.equals("last_name_and_vat")
                ? field(form, R.string.ask_user_info_vat, InputType.TYPE_CLASS_TEXT) : null;
        EditText phone = mode.equals("phone") || mode.equals("both") ? field(form, R.string.ask_user_info_phone, InputType.TYPE_CLASS_PHONE) : null;
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.ask_user_info_title)
                .setView(form)
                .setPositiveButton(R.string.buttons_ok, (dialog, which) -> answer(text(vat), text(lastName), text(phone)))
                .create();
    }

    private EditText field(LinearLayout form, int hint, int inputType) {
        EditText field = new EditText(requireContext());
        field.setHint(hint);
        field.setInputType(inputType);
        form.addView(field);
        return field;
    }

    private static String text(EditText field) {
        return field == null ? null : field.getText().toString().trim();
    }

    private void answer(String vat, String lastName, String phone) {
        Listener target = listener;
        if (target == null && getParentFragment() instanceof Listener)
            target = (Listener) getParentFragment();
        if (target == null && getActivity() instanceof Listener)
            target = (Listener) getActivity();
        if (target != null)
            target.onInfoRetrieved(vat, lastName, phone);
    }
}
