package com.pelretia.salida;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

import java.util.List;

import unnamed.Logger2;
import unnamed.ScheduleReceiver;

/**
 * The tracking states' access to Wi-Fi: whether it is on, the last scan's access points, and the
 * repeating alarm (to ScheduleReceiver, tagged with the state's name) that asks for the next scan.
 */
public final class InOutWifiWrapper {

    public static InOutWifiWrapper instance;

    public final Context context;

    private InOutWifiWrapper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized InOutWifiWrapper getInstance(Context context) {
        if (instance == null) {
            instance = new InOutWifiWrapper(context);
        }
        return instance;
    }

    public boolean isWifiEnabled() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    /** The last scan's access points; null when Wi-Fi is unavailable or the permission is missing. */
    public List<ScanResult> getScanResults() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            return wifiManager == null ? null : wifiManager.getScanResults();
        } catch (SecurityException e) {
            Logger2.logWarning();
            return null;
        }
    }

    /**
     * The scan alarm's intent for a state: the same request code and state name give the same
     * PendingIntent, so the state that scheduled it can cancel it.
     */
    public PendingIntent buildPendingIntent(int requestCode, String stateName) {
        Intent intent = new Intent(context, ScheduleReceiver.class);
        intent.setAction(stateName);
        return PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** A repeating alarm, first after delay ms, then every interval ms, tagged with the state's name. */
    public void scheduleScan(int delay, int interval, String stateName) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay,
                interval, buildPendingIntent(Integer.MIN_VALUE, stateName));
        Logger2.debug();
    }
}
