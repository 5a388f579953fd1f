package com.pelretia.salida;

import android.content.Context;

import com.google.android.gms.measurement.internal.v0;

import java.util.Locale;

import unnamed.ActivityTaskRunner;
import unnamed.BuildingChangeTask;
import unnamed.IdleState;
import unnamed.Logger2;
import unnamed.SalidaConfig;
import unnamed.SessionHolder;
import unnamed.TrackingManager;

public final class ScanCallback implements LocationCache.Callback {
    public final SessionTracker parent;

    public ScanCallback(SessionTracker parent) {
        this.parent = parent;
    }

    @Override
    public void onModel(BuildingModel model) {
        Context context = parent.appContext;
        if (TrackingManager.canStart(context)) {
            Locale locale = context.getResources().getConfiguration().locale;
            SalidaConfig config = SalidaConfig.getInstance(context);
            if (!v0.a(System.currentTimeMillis(),
                    config.getSettings().schedule.quietStartHour != null ? config.getSettings().schedule.quietStartHour.intValue() : 0,
                    config.getSettings().schedule.quietEndHour != null ? config.getSettings().schedule.quietEndHour.intValue() : 8,
                    locale)) {
                SessionHolder taskManager = TrackingManager.instance.taskManager;
                taskManager.changeState(new BuildingChangeTask(taskManager.session, model), true);
            } else {
                Logger2.verbose();
                SessionHolder taskManager2 = TrackingManager.instance.taskManager;
                taskManager2.changeState(new IdleState(taskManager2.session), true);
            }
        }
    }

    @Override
    public void onEmpty() {
        Context context = parent.appContext;
        if (TrackingManager.canStart(context)) {
            Locale locale = context.getResources().getConfiguration().locale;
            SalidaConfig config = SalidaConfig.getInstance(context);
            if (!v0.a(System.currentTimeMillis(),
                    config.getSettings().schedule.quietStartHour != null ? config.getSettings().schedule.quietStartHour.intValue() : 0,
                    config.getSettings().schedule.quietEndHour != null ? config.getSettings().schedule.quietEndHour.intValue() : 8,
                    locale)) {
                SessionHolder taskManager = TrackingManager.instance.taskManager;
                taskManager.changeState(new ActivityTaskRunner(taskManager.session), true);
            } else {
                Logger2.verbose();
                SessionHolder taskManager2 = TrackingManager.instance.taskManager;
                taskManager2.changeState(new IdleState(taskManager2.session), true);
            }
        }
    }
}
