package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.pelretia.salida.GoogleLocationActivityDetectionBroadcastReceiver;

/**
 * Requests activity recognition updates and records in preferences whether they are in use.
 */
public final class ActivityRecognitionStarter extends ActivityRecognitionStarter2
        implements com.google.android.gms.common.api.h, OnSuccessListener<Void>, OnFailureListener {

    public final com.google.android.gms.internal.location.d activityClient;

    public ActivityRecognitionStarter(Context context, com.google.android.gms.internal.location.d activityClient) {

        super(context);
        this.activityClient = activityClient;
    }

    /**
     * Logs according to the result status, then always finishes.
     */
    @Override
    public final void a(com.google.android.gms.common.api.g result) {

        if (((Status) result).t()) {

            Logger2.debug();

        } else {

            Logger2.logAlert();
        }

        finish();
    }

    /**
     * Without the permission, no updates are requested and the preference is turned off.
     */
    @Override
    public final void onPermissionDenied() {

        Logger2.logError("SLD-GglActivityTask", "com.google.android.gms.permission.ACTIVITY_RECOGNITION permission DENIED. " +
                "Can't start activity detection updates"
        );

        finish();
        SalidaPreferences.setUseGoogleLocationActivity(context, false);
    }

    @Override
    public final void startUpdates() {

        Logger2.debug();

        PendingIntent pendingIntent;

        Context context = this.context;
        SalidaConfig config = SalidaConfig.getInstance(context);
        // Default detection interval is 1000 * 30 = 30,000 ms.
        long detectionRate = (config.getConfigObject().tracking.activityDetection.intervalMillis != null)
                ? config.getConfigObject().tracking.activityDetection.intervalMillis
                : 1000 * 30;

        final Intent intent = new Intent(context, GoogleLocationActivityDetectionBroadcastReceiver.class);
        // Request code 0 and the same intent make repeated calls reuse one PendingIntent;
        // FLAG_MUTABLE lets the system add the detection results to it.
        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE);

        com.google.android.gms.common.api.c client = activityClient;
        // The configured interval must not be negative.
        com.google.android.gms.common.internal.o.b(detectionRate >= 0L, "intervalMillis can't be negative.");
        com.google.android.gms.common.internal.o.l("Must set intervalMillis.", detectionRate != Long.MIN_VALUE);

        com.google.android.gms.location.n request = new com.google.android.gms.location.n(detectionRate, true,
                null, null, null, false, null, 0L, null);
        request.o_2 = client.b;

        com.google.android.gms.common.api.internal.q.a builder = com.google.android.gms.common.api.internal.q.a();
        builder.a = new com.google.android.gms.internal.location.e0(request, pendingIntent);
        builder.d = 2401;

        // Success and failure both finish and set the preference, so the preference reflects the
        // last attempt.
        client.c(1, builder.a()).addOnSuccessListener(this).addOnFailureListener(this);
    }

    @Override
    public final void onSuccess(Void aVoid) {

        Logger2.debug();
        finish();

        SalidaPreferences.setUseGoogleLocationActivity(context, true);
    }

    @Override
    public final void onFailure(Exception e) {

        e.getLocalizedMessage();

        Logger2.logAlert();
        finish();

        SalidaPreferences.setUseGoogleLocationActivity(context, false);
    }

}
