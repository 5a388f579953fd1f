/*
 * Runs the decoder view for one code at a time and checks each result in onCodeScanned. Any
 * rejected code starts a new scan. A valid code ends the activity with RESULT_OK, a long
 * commerce_id and an int mode. onResume and onPause follow the lifecycle so the camera decodes
 * only while the screen is shown.
 */
package me.melnedor.base.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import me.melnedor.base.R;
import me.melnedor.base.databinding.QrCaptureStayActivityBinding;

/**
 * Scans a commerce's stay QR, which holds the stays deep link
 * (scheme://host/path?commerce_id=..&mode=..), and hands its commerce id and mode back to the
 * caller. A code that is not a stays link is ignored and the scan goes on.
 */
public class QrCaptureStayActivity extends AppCompatActivity {
    private static final String COMMERCE_ID = "commerce_id";
    private static final String MODE = "mode";
    private QrCaptureStayActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = QrCaptureStayActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        scan();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.qrdecoderview.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.qrdecoderview.pause();
    }

    private void scan() {
        // decodeSingle reports one result per call, so every path in onCodeScanned that does not
        // finish must call scan again.
        binding.qrdecoderview.decodeSingle(result -> onCodeScanned(result.getText()));
    }

    void onCodeScanned(String code) {
        Uri data = Uri.parse(code);
        // Scheme, host and path must all equal their string resources; a code with the right host
        // but another path is rejected.
        if (getString(R.string.stays_deep_link_scheme).equals(data.getScheme()) && getString(R.string.stays_deep_link_host).equals(data.getHost()) && getString(R.string.stays_deep_link_path).equals(data.getPath())) {
            Intent result = new Intent();
            try {
                // A missing parameter gives null to valueOf, which also throws
                // NumberFormatException. So "…&mode=abc" and a link with no mode both restart the
                // scan without a result.
                result.putExtra(COMMERCE_ID, Long.valueOf(data.getQueryParameter(COMMERCE_ID)).longValue());
                result.putExtra(MODE, Integer.valueOf(data.getQueryParameter(MODE)).intValue());
            } catch (NumberFormatException e) {
                scan();
                return;
            }
            setResult(RESULT_OK, result);
            finish();
        } else {
            scan();
        }
    }
}
