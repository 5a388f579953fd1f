/*
 * Posts the trimmed text of the support box as a URL-encoded form on a background thread, with a
 * loading dialog shown meanwhile. The response status goes back to the main thread, which
 * dismisses the dialog. On a 2xx status it shows an alert with R.string.rater_dialog_text and pops
 * this screen; otherwise it hands the status to DialogWrapper. Empty or whitespace-only text sends
 * nothing.
 */
package me.melnedor.base.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import me.melnedor.base.R;
import me.melnedor.base.dialogs.DialogWrapper;

/**
 * The support form opened from the FAQ: the user's message is posted to the support address
 * (R.string.URL_SUPPORT_SEND) as a form field "message".
 */
public class SupportFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.support, container, false);
        EditText text = view.findViewById(R.id.support_text);
        view.findViewById(R.id.support_send).setOnClickListener(v -> {
            String message = text.getText().toString().trim();
            if (!message.isEmpty()) {
                send(message, getString(R.string.URL_SUPPORT_SEND));
            }
        });
        return view;
    }

    private void send(String message, String address) {
        DialogWrapper.showLoadingDialog(getActivity());
        // Android throws on network calls made on the main thread, so the request runs on its own
        // thread and only the status crosses back.
        new Thread(() -> {
            int status;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(address).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    // Encoding keeps characters like & or = inside the field; for example "a&b" is
                    // sent as message=a%26b.
                    out.write(("message=" + URLEncoder.encode(message, "UTF-8")).getBytes(StandardCharsets.UTF_8));
                }
                status = connection.getResponseCode();
                connection.disconnect();
            } catch (Exception e) {
                // Any failure, such as a bad address, no network or an I/O error, becomes status 0
                // and falls into the non-2xx branch.
                status = 0;
                if (connection != null) {
                    connection.disconnect();
                }
            }
            final int result = status;
            new Handler(Looper.getMainLooper()).post(() -> {
                DialogWrapper.dismissLoadingDialog();
                // The loading dialog is dismissed first, even if the user has left the screen.
                // Only the alert and the back-stack pop need an attached activity.
                if (getActivity() == null) {
                    return;
                }
                // 201 or 204 count as success just as 200 does; 0, 3xx and anything higher go to
                // the error dialog.
                if (result >= 200 && result < 300) {
                    DialogWrapper.showAlertDialog(getActivity(), R.string.rater_dialog_text);
                    getParentFragmentManager().popBackStack();
                } else {
                    DialogWrapper.showAlertDialogFromHttpStatus(getActivity(), result);
                }
            });
        }).start();
    }
}
