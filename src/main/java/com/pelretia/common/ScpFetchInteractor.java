/*
 * Downloads the SCP configuration at most once per refresh interval and passes it to a callback.
 * fetch reads the last download time. Unless forced or the interval has passed, it returns without
 * queuing or calling back; otherwise it keeps the callback and queues itself on the executor. run
 * fetches synchronously, saves the new download time and hands the body to the callback, while
 * failures are retried.
 */
package com.pelretia.common;

import android.util.Log;

import java.io.IOException;
import java.util.Date;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

public final class ScpFetchInteractor extends RequestRunnable {

    public final ApiHolder api;
    public final ServiceStore preferences;
    public final int refreshIntervalMs;

    public ScpGetCallback callback;
    public int retryCount = 0;

    public ScpFetchInteractor(ServiceStore preferences, int refreshIntervalMs, ApiHolder api, RequestExecutor executor) {
        super(executor);
        this.preferences = preferences;
        this.api = api;
        this.refreshIntervalMs = refreshIntervalMs;
    }

    public interface ScpGetCallback {
        void onScpReceived(EntitySCP scp);
        void onScpError(String error);
    }

    public void fetch(ScpGetCallback callback, boolean force) {
        Date lastUpdate = null;
        long lastUpdateTimestamp = preferences.sharedPreferences.getLong("SCP_DATA_LAST_DOWNLOAD", 0L);
        if (lastUpdateTimestamp != 0) {
            lastUpdate = new Date(lastUpdateTimestamp);
        }
        if (lastUpdate != null) {
            long current = System.currentTimeMillis();
            long last = lastUpdate.getTime();
            // Example: with a refresh interval of 3600000 ms, a download 600000 ms ago and force
            // false, fetch returns here.
            if (!(force || (current - last) > refreshIntervalMs)) {
                Date currentDate = null;
                long currentTimestamp = preferences.sharedPreferences.getLong("SCP_DATA_LAST_DOWNLOAD", 0L);
                if (currentTimestamp != 0) {
                    currentDate = new Date(currentTimestamp);
                }
                Objects.toString(currentDate);
                return;
            }
        }
        // The callback is kept on the instance so that retries and the final result reach it.
        this.callback = callback;
        ((RequestExecutor) executor).execute(this);
    }

    @Override
    public void run() {
        Call<EntitySCP> call = ApiHolder.api.getLicense();
        try {
            Response<EntitySCP> response = call.execute();
            if (response.isSuccessful()) {
                EntitySCP scp = response.body();
                retryCount = 0;
                Date lastDownloadDate = new Date();
                // The timestamp is written only after a successful response, so failed attempts
                // leave the throttle open.
                preferences.sharedPreferences.edit().putLong("SCP_DATA_LAST_DOWNLOAD", lastDownloadDate.getTime()).apply();
                callback.onScpReceived(scp);
            } else {
                handleError(response.code(), response.message());
            }
        } catch (IOException e) {
            handleError(-1234, e.getMessage());
        }
    }

    public void handleError(int code, String message) {
        Log.w("CMN-InteractorSCPGet", "Error downloading SCP Data: " + code + " - " + message);
        // Failures one to three requeue the same request at once; the fourth resets the counter
        // and reports, so at most four attempts run per fetch.
        retryCount++;
        if (retryCount < 4) {
            // reschedule request
            ((RequestExecutor) executor).execute(this);
        } else {
            Log.w("CMN-InteractorSCPGet", "Max repetition reached!");
            retryCount = 0;
            callback.onScpError(message);
        }
    }

}
