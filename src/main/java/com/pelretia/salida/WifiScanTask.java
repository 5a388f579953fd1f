/*
 * Runs one building lookup from the latest Wi-Fi scan and queues the tracking task that follows
 * from its result. In airplane mode it stops at once; otherwise it takes the scan results from
 * InOutWifiWrapper and hands them to LocationCache with a callback. That callback queues a
 * BuildingChangeTask when a building is found and an ActivityTaskRunner when none is, or an
 * IdleState during the configured quiet hours, and does nothing when tracking may not start.
 */
package com.pelretia.salida;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.provider.Settings;

import java.util.List;
import java.util.Locale;

import unnamed.BuildingChangeTask;
import unnamed.IdleState;
import unnamed.ActivityTaskRunner;
import unnamed.Logger2;
import unnamed.QuietHours;
import unnamed.SalidaConfig;
import unnamed.SessionHolder;
import unnamed.TrackingManager;

public final class WifiScanTask implements Runnable {
    public final Context context;

    public WifiScanTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Context context = this.context;
        // A missing setting reads as 0, so only a non-zero airplane mode value stops the lookup.
        if (Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
            Logger2.debug();
            return;
        }
        List<ScanResult> results = InOutWifiWrapper.getInstance(context).getScanResults();
        LocationCache.Callback callback = new LocationCache.Callback() {
            @Override
            public void onModel(BuildingModel model) {
                Context context = WifiScanTask.this.context;
                if (TrackingManager.canStart(context)) {
                    Locale locale = context.getResources().getConfiguration().locale;
                    SalidaConfig config = SalidaConfig.getInstance(context);
                    // Night hours fall back to 0 and 8 when the configuration leaves them unset,
                    // the same defaults as in ScanCallback.
                    if (!QuietHours.isQuietTime(System.currentTimeMillis(),
                            config.getConfigObject().synchronization.nightStartHour != null ? config.getConfigObject().synchronization.nightStartHour.intValue() : 0,
                            config.getConfigObject().synchronization.nightEndHour != null ? config.getConfigObject().synchronization.nightEndHour.intValue() : 8,
                            locale)) {
                        SessionHolder taskManager = TrackingManager.instance.session;
                        // Outside quiet hours, a change task for the returned model is queued on
                        // the session's state machine.
                        taskManager.enqueue(new BuildingChangeTask(taskManager.stateMachine, model), true);
                    } else {
                        Logger2.verbose();
                        SessionHolder taskManager2 = TrackingManager.instance.session;
                        // During quiet hours an idle state is queued instead, whatever the model.
                        taskManager2.enqueue(new IdleState(taskManager2.stateMachine), true);
                    }
                }
            }

            @Override
            public void onEmpty() {
                Context context = WifiScanTask.this.context;
                if (TrackingManager.canStart(context)) {
                    Locale locale = context.getResources().getConfiguration().locale;
                    SalidaConfig config = SalidaConfig.getInstance(context);
                    if (!QuietHours.isQuietTime(System.currentTimeMillis(),
                            config.getConfigObject().synchronization.nightStartHour != null ? config.getConfigObject().synchronization.nightStartHour.intValue() : 0,
                            config.getConfigObject().synchronization.nightEndHour != null ? config.getConfigObject().synchronization.nightEndHour.intValue() : 8,
                            locale)) {
                        SessionHolder taskManager = TrackingManager.instance.session;
                        // No building matched, so the activity task is queued instead of a
                        // building change.
                        taskManager.enqueue(new ActivityTaskRunner(taskManager.stateMachine), true);
                    } else {
                        Logger2.verbose();
                        SessionHolder taskManager2 = TrackingManager.instance.session;
                        taskManager2.enqueue(new IdleState(taskManager2.stateMachine), true);
                    }
                }
            }
        };
        // The scan results are passed on unfiltered, and the outcome is delivered through the
        // callback above.
        LocationCache.getInstance(context).processScanResults(null, results, callback);
    }
}
