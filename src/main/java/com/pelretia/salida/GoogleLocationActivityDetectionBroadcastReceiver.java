package com.pelretia.salida;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.ActivityRecognitionResult;

import unnamed.Logger2;
import unnamed.SalidaPreferences;

/**
 * Given the activity detections that ActivityRecognitionStarter asks Play services for: the most
 * probable activity's type (a DetectedActivity constant) is kept as "last_activity", which the
 * location task queue starts from.
 */
public final class GoogleLocationActivityDetectionBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2.debug();
        ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
        if (result != null) {
            SalidaPreferences.getPreferences(context).edit()
                    .putInt("last_activity", result.getMostProbableActivity().getType()).apply();
        }
    }
}
