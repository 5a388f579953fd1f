package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.pelretia.salida.GoogleLocationActivityDetectionBroadcastReceiver;
import com.pelretia.salida.SalidaEventListener;

/**
 * Stops activity detection updates once the permission is granted. The permissions listener is
 * removed on every outcome, so a later permission result does not run this task again.
 */
public final class GoogleActivityDetectionTask extends ActivityRecognitionStarter2
    implements com.google.android.gms.common.api.h {

  public final com.google.android.gms.internal.location.d client;

  public GoogleActivityDetectionTask(Context context,
      com.google.android.gms.internal.location.d client) {
    super(context);
    this.client = client;
  }

  @Override public void a(com.google.android.gms.common.api.g result) {
    if (((Status) result).t()) {
      Logger2.debug();
    } else {
      Logger2.logAlert();
    }

    // This runs after both success and failure, so the listener is dropped either way.
    removePermissionsListener();
  }

  @Override public void onPermissionDenied() {
    String message = "com.google.android.gms.permission.ACTIVITY_RECOGNITION permission DENIED."
        + " Can't stop activity detection updates";
    Logger2.logError("SLD-GglActivityTask", message);

    InOutBroadcaster broadcaster = InOutBroadcaster.getInstance();
    SecurityException securityException = new SecurityException(message);
    SalidaEventListener eventListener = broadcaster.eventListener;
    if (eventListener != null) {
      // The stack trace is cleared, so the listener gets only the message.
      securityException.setStackTrace(new StackTraceElement[0]);
      eventListener.onError(securityException);
    }

    removePermissionsListener();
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
    com.google.android.gms.common.api.internal.q.a builder =
        com.google.android.gms.common.api.internal.q.a();
    builder.a = new com.google.android.gms.internal.location.d0(pendingIntent);
    builder.d = 2402;
    client.c(1, builder.a());
  }
}
