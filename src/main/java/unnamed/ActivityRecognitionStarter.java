/*
 * Starts activity-recognition updates through the Play services client, delivered as broadcasts to
 * GoogleLocationActivityDetectionBroadcastReceiver. The onPermissionGranted override builds the
 * request and registers this object as both the success and the failure listener of the returned
 * task, so the outcome comes back to onSuccess or onFailure here. Each outcome path calls
 * notifyListener, and the denied, success and failure paths store in SalidaPreferences whether
 * Google activity detection is in use.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.pelretia.salida.GoogleLocationActivityDetectionBroadcastReceiver;

public final class ActivityRecognitionStarter extends ActivityRecognitionStarter2
        implements ResultCallback<Status>, OnSuccessListener<Void>, OnFailureListener {

    public final ActivityRecognitionClient activityClient;

    public ActivityRecognitionStarter(Context context, ActivityRecognitionClient activityClient) {

        super(context);
        this.activityClient = activityClient;
    }

    @Override
    public final void onResult(Status result) {

        // The success and failure branches differ only in log level, and the listener is notified
        // either way.
        if (result.isSuccess()) {

            Logger2.debug();

        } else {

            Logger2.logAlert();
        }

        notifyListener();
    }

    @Override
    public final void onPermissionDenied() {

        Logger2.logError("SLD-GglActivityTask", "com.google.android.gms.permission.ACTIVITY_RECOGNITION permission DENIED. " +
                "Can't start activity detection updates"
        );

        notifyListener();
        // A denial switches the activity-detection preference off.
        SalidaPreferences.setUseGoogleLocationActivity(context, false);
    }

    @Override
    public final void onPermissionGranted() {

        Logger2.debug();

        PendingIntent pendingIntent;

        Context context = this.context;
        SalidaConfig config = SalidaConfig.getInstance(context);
        // Milliseconds between detections, read from location.activity.updateInterval; when it is
        // unset the value is 1000 * 30 = 30000 ms.
        long detectionRate = (config.getConfigObject().location.activity.updateInterval != null)
                ? config.getConfigObject().location.activity.updateInterval
                : 1000 * 30;

        final Intent intent = new Intent(context, GoogleLocationActivityDetectionBroadcastReceiver.class);
        // FLAG_MUTABLE lets Play services add the detection result to the Intent as extras.
        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE);

        // The client refuses a negative interval (IllegalArgumentException) before any request.
        // Success and failure both finish and set the preference, so the preference reflects the
        // last attempt.
        activityClient.requestActivityUpdates(detectionRate, pendingIntent).addOnSuccessListener(this).addOnFailureListener(this);
    }

    @Override
    public final void onSuccess(Void aVoid) {

        Logger2.debug();
        notifyListener();

        SalidaPreferences.setUseGoogleLocationActivity(context, true);
    }

    @Override
    public final void onFailure(Exception e) {

        e.getLocalizedMessage();

        Logger2.logAlert();
        notifyListener();

        SalidaPreferences.setUseGoogleLocationActivity(context, false);
    }

}
