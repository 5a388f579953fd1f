/*
 * Streams a PDF from a URL on a new thread into a new MediaStore Downloads row, then reports the
 * outcome on the main thread. The row is created only after a 2xx response and is deleted if the
 * copy fails. fileName gives the row its display name from the URL. The Activity is used only to
 * reach the application's ContentResolver.
 */
package me.melnedor.base.common;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.RequiresApi;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads a PDF into the public Downloads collection (MediaStore, API 29+). */
public class PdfDownload {

    /** Told on the main thread how the download ended. */
    public interface PdfDownloadCallback {
        void onSucess();

        void onError();
    }

    private static final String TAG = "PdfDownload";

    private final Activity activity;

    private PdfDownload(Activity activity) {
        this.activity = activity;
    }

    public static PdfDownload createInstance(Activity activity) {
        return new PdfDownload(activity);
    }

    /**
     * MediaStore.Downloads and RELATIVE_PATH exist only from API 29.
     */
    @RequiresApi(29)
    public void downloadPdfToPublicDownloads(String url, PdfDownloadCallback callback) {
        ContentResolver resolver = activity.getApplicationContext().getContentResolver();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok = false;
            Uri item = null;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                // Integer division keeps the hundreds digit: 200 or 206 give 2 and go on, while
                // 304 or 404 end as an error before any row is created.
                if (connection.getResponseCode() / 100 == 2) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Downloads.DISPLAY_NAME, fileName(url));
                    values.put(MediaStore.Downloads.MIME_TYPE, "application/pdf");
                    values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                    item = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                    if (item != null) {
                        try (InputStream in = connection.getInputStream();
                             OutputStream out = resolver.openOutputStream(item)) {
                            byte[] buffer = new byte[8192];
                            int read;
                            while ((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                            }
                        }
                        // Set only after try-with-resources has closed both streams, so a failure
                        // while writing or closing still counts as an error.
                        ok = true;
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "PDF download failed", e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // Runs after the finally block: a row exists only if insert succeeded, and it is
            // removed when the copy threw.
            if (!ok && item != null) {
                resolver.delete(item, null, null);
            }
            // A final copy is needed because ok is reassigned and the lambda can capture only
            // effectively final locals.
            boolean success = ok;
            main.post(() -> {
                if (success) {
                    callback.onSucess();
                } else {
                    callback.onError();
                }
            });
        }).start();
    }

    /** The URL's last path segment, ending in .pdf. */
    private static String fileName(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = "document";
        }
        // Case is ignored in the check: "report" becomes "report.pdf", "A.PDF" stays as it is, and
        // a URL with no last segment gives "document.pdf".
        return name.toLowerCase().endsWith(".pdf") ? name : name + ".pdf";
    }
}
