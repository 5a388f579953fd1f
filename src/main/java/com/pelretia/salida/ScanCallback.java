/*
 * Reacts to the location cache's answer by queuing the next tracking-state task, provided tracking
 * may start. A found building queues a BuildingChangeTask for that model and an empty result
 * queues an ActivityTaskRunner, unless the current time falls in the configured quiet hours, in
 * which case an IdleState is queued instead. Both paths read the night window from SalidaConfig
 * and use the device locale for the check.
 */
package com.pelretia.salida;

import android.content.Context;

import java.util.Locale;

import unnamed.ActivityTaskRunner;
import unnamed.BuildingChangeTask;
import unnamed.IdleState;
import unnamed.Logger2;
import unnamed.QuietHours;
import unnamed.SalidaConfig;
import unnamed.SessionHolder;
import unnamed.TrackingManager;

public final class ScanCallback implements LocationCache.Callback {
    public final BuildingTracker parent;

    public ScanCallback(BuildingTracker parent) {
        this.parent = parent;
    }

    @Override
    public void onModel(BuildingModel model) {
        Context context = parent.appContext;
        // If canStart is false, nothing is queued and the result is dropped.
        if (TrackingManager.canStart(context)) {
            Locale locale = context.getResources().getConfiguration().locale;
            SalidaConfig config = SalidaConfig.getInstance(context);
            // Unset night hours default to 0 and 8, so with no configuration the window passed is
            // hours 0 to 8.
            if (!QuietHours.isQuietTime(System.currentTimeMillis(),
                    config.getConfigObject().synchronization.nightStartHour != null ? config.getConfigObject().synchronization.nightStartHour.intValue() : 0,
                    config.getConfigObject().synchronization.nightEndHour != null ? config.getConfigObject().synchronization.nightEndHour.intValue() : 8,
                    locale)) {
                SessionHolder taskManager = TrackingManager.instance.session;
                // Each task is built with the session's own state machine before being queued.
                taskManager.enqueue(new BuildingChangeTask(taskManager.stateMachine, model), true);
            } else {
                Logger2.verbose();
                SessionHolder taskManager2 = TrackingManager.instance.session;
                taskManager2.enqueue(new IdleState(taskManager2.stateMachine), true);
            }
        }
    }

    @Override
    public void onEmpty() {
        Context context = parent.appContext;
        // Same gating as onModel; only the task queued outside quiet hours differs.
        if (TrackingManager.canStart(context)) {
            Locale locale = context.getResources().getConfiguration().locale;
            SalidaConfig config = SalidaConfig.getInstance(context);
            if (!QuietHours.isQuietTime(System.currentTimeMillis(),
                    config.getConfigObject().synchronization.nightStartHour != null ? config.getConfigObject().synchronization.nightStartHour.intValue() : 0,
                    config.getConfigObject().synchronization.nightEndHour != null ? config.getConfigObject().synchronization.nightEndHour.intValue() : 8,
                    locale)) {
                SessionHolder taskManager = TrackingManager.instance.session;
                taskManager.enqueue(new ActivityTaskRunner(taskManager.stateMachine), true);
            } else {
                Logger2.verbose();
                SessionHolder taskManager2 = TrackingManager.instance.session;
                taskManager2.enqueue(new IdleState(taskManager2.stateMachine), true);
            }
        }
    }
}
