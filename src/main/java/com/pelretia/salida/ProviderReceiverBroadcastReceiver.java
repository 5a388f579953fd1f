package com.pelretia.salida;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.Logger2;

/**
 * Told when the device's location providers are switched on or off (LocationProviderWatcher
 * registers it): while the SDK's tracking is started, it listens again to the providers now
 * enabled.
 */
public final class ProviderReceiverBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2.debug();
        SessionTracker tracker = SessionTracker.instance;
        if (tracker != null && tracker.started) {
            tracker.started = false;
            SessionTracker.removeUpdates(tracker.client, tracker.callback);
            tracker.start();
        }
    }
}
