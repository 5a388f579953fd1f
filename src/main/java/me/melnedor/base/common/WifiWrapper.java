package me.melnedor.base.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.Settings;

/** Reads the Wi-Fi radio's state, and leads the user to turn it on. */
public final class WifiWrapper {

    private WifiWrapper() {
    }

    public static boolean isWifiEnabled(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager != null && manager.isWifiEnabled();
    }

    // The app can't turn the radio on itself: the device's Wi-Fi settings open
    public static void enableWifi(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
}
