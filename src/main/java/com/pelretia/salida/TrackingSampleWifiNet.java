package com.pelretia.salida;

/**
 * One access point of a Wi-Fi sample as it is sent to the location server: its BSSID and signal
 * level (a TrackingSampleWifiModel row's bssid and rssi).
 */
public final class TrackingSampleWifiNet {
    public final String bssid;
    public final int rssi;

    public TrackingSampleWifiNet(String bssid, int rssi) {
        this.bssid = bssid;
        this.rssi = rssi;
    }
}
