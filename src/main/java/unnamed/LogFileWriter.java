/*
 * Rx source that writes the given text to a new timestamped file in inside_logs under the app's
 * files directory, then completes without emitting any item. An IOException is logged as
 * LOG_WRITE_FAILED and passed to onError.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

public final class LogFileWriter implements Observable.OnSubscribe {
	public final ContextHolder2 host;
    public final String logText;

    public LogFileWriter(final ContextHolder2 host, final String logText) {
        this.host = host;
        this.logText = logText;
	}

	@Override
	public final void call(final Object o) {
        final Subscriber subscriber = (Subscriber) o;
        try {
            final String message = logText;
            final Context hostContext = host.context;
            final long nowMs = System.currentTimeMillis();
            final String logFileBaseDir = hostContext.getFilesDir().getAbsolutePath();
            // Example: nowMs of 1000 gives <filesDir>/inside_logs/inside_log_1000.txt. Two writes
            // in the same millisecond share a name, and the later FileWriter overwrites the
            // earlier file.
            final String logFilePath = logFileBaseDir + "/inside_logs/inside_log_" + nowMs + ".txt";

            final File logFile = new File(logFilePath);
            if (!logFile.exists()) {
                // This creates inside_logs on first use. The mkdirs result is not checked, so a
                // failure shows up as an IOException from createNewFile or FileWriter.
                logFile.getParentFile().mkdirs();
                logFile.createNewFile();
            }

            final BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(logFile));
            try {
                bufferedWriter.write(message);
            } finally {
                // Closing in finally releases the file even when write throws; that exception
                // still reaches the catch below.
                bufferedWriter.close();
            }
            // This is reached only after write and close both succeeded.
            subscriber.onCompleted();
        } catch (IOException ex) {
            Logger2.log(AlarmErrorMessage.LOG_WRITE_FAILED);
            subscriber.onError(ex);
        }
    }
}
