package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.pelretia.salida.GoogleLocationActivityDetectionBroadcastReceiver;
import com.pelretia.salida.SalidaEventListener;

/**
 * Stops activity detection updates once the permission is granted. The task leaves its queue on
 * every outcome, so the queue moves on to its next task.
 */
public final class GoogleActivityDetectionTask extends ActivityRecognitionStarter2
    implements ResultCallback<Status> {

  public final ActivityRecognitionClient client;

  public GoogleActivityDetectionTask(Context context, ActivityRecognitionClient client) {
    super(context);
    this.client = client;
  }

  @Override public void onResult(Status result) {
    if (result.isSuccess()) {
      Logger2.debug();
    } else {
      Logger2.logAlert();
    }

    // This runs after both success and failure, so the task leaves its queue either way.
    notifyListener();
  }

  @Override public void onPermissionDenied() {
    String message = "com.google.android.gms.permission.ACTIVITY_RECOGNITION permission DENIED."
        + " Can't stop activity detection updates";
    Logger2.logError("SLD-GglActivityTask", message);

    InOutBroadcaster broadcaster = InOutBroadcaster.getInstance();
    SecurityException securityException = new SecurityException(message);
    SalidaEventListener eventListener = broadcaster.listener;
    if (eventListener != null) {
      // The stack trace is cleared, so the listener gets only the message.
      securityException.setStackTrace(new StackTraceElement[0]);
      eventListener.onError(securityException);
    }

    notifyListener();
  }

  @Override public void onPermissionGranted() {
    Logger2.debug();

    // A PendingIntent only matches an earlier registration if the receiver class and request code
    // 0 are the same.
    PendingIntent pendingIntent =
        PendingIntent.getBroadcast(context, 0, new Intent(context,
                GoogleLocationActivityDetectionBroadcastReceiver.class),
            PendingIntent.FLAG_MUTABLE);

    // Remove activity detection updates
    client.removeActivityUpdates(pendingIntent).addOnCompleteListener(task -> onResult(
        task.isSuccessful() ? Status.RESULT_SUCCESS : Status.RESULT_INTERNAL_ERROR));
  }
}
