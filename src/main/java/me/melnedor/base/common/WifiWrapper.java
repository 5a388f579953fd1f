package me.melnedor.base.common;

import android.content.Context;
import android.net.wifi.WifiManager;

/** Reads the Wi-Fi radio's state. */
public final class WifiWrapper {

    private WifiWrapper() {
    }

    public static boolean isWifiEnabled(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager != null && manager.isWifiEnabled();
    }
}
