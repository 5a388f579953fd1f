package com.pelretia.salida;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.provider.Settings;

import com.google.android.gms.measurement.internal.v0;

import java.util.List;
import java.util.Locale;

import unnamed.BuildingChangeTask;
import unnamed.IdleState;
import unnamed.ActivityTaskRunner;
import unnamed.Logger2;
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
                Context context = WifiScanTask.this.context;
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
        };
        LocationCache.getInstance(context).locate(null, results, callback);
    }
}
