package com.pelretia.salida;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Looper;

import unnamed.LocationStateTask;
import unnamed.Logger2;
import unnamed.SessionHolder;
import unnamed.TrackingManager;

/**
 * The SDK's tracking of the user's location: while started, it listens to the device's location
 * providers and keeps the last location they gave, and each Wi-Fi scan's results go to a
 * WifiScanTask, which classifies them against the stored buildings' models. A scan while a stay's
 * session is open is the state's in-session event instead: TRACKING keeps its samples for the
 * session (those that ZoneLoader places in a zone), then classifies it (ScanCallback).
 */
public final class SessionTracker {

    public static SessionTracker instance;

    public final Context appContext;
    public LocationManager client;
    public LocationListener callback;
    public boolean started;
    public Location lastLocation;
    public BroadcastReceiver scanReceiver;

    private SessionTracker(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static synchronized SessionTracker getInstance(Context context) {
        if (instance == null) {
            instance = new SessionTracker(context);
        }
        return instance;
    }

    /** Starts listening to every enabled location provider; a second start does nothing. */
    public void start() {
        if (started) {
            return;
        }
        client = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        callback = location -> {
            lastLocation = location;
            Logger2.debug();
        };
        try {
            for (String provider : client.getProviders(true)) {
                client.requestLocationUpdates(provider, 0L, 0f, callback, Looper.getMainLooper());
            }
            started = true;
            if (scanReceiver == null) {
                scanReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        SessionHolder holder = TrackingManager.instance == null ? null : TrackingManager.instance.session;
                        if (holder != null && holder.stateMachine != null && holder.stateMachine.building.pendingStart) {
                            holder.enqueue(new LocationStateTask(holder.stateMachine) {
                                @Override
                                public void run() {
                                    stateMachine.currentState.onInSession();
                                }
                            }, true);
                        } else {
                            new WifiScanTask(appContext).run();
                        }
                    }
                };
                appContext.registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
            }
        } catch (SecurityException e) {
            // no location permission: nothing to track
            Logger2.logWarning();
        }
    }

    public static void removeUpdates(LocationManager client, LocationListener callback) {
        if (client != null && callback != null) {
            client.removeUpdates(callback);
        }
    }
}
