/*
 * Checks whether the app holds the activity-recognition permission and hands the answer to a
 * subclass. On each run it picks the permission to check from the platform version, then calls
 * exactly one of two abstract callbacks, so subclasses hold the work for either outcome.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public abstract class ActivityRecognitionStarter2 extends ContextListenerBase {
    public abstract void onPermissionDenied();

    public abstract void onPermissionGranted();

    @Override // unnamed.BackgroundTask
    public final void run() {
        boolean granted;
        Logger2.debug();
        // From API 29 activity recognition is a runtime platform permission; earlier versions
        // check the Play services permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            granted = this.context.checkCallingOrSelfPermission("android.permission.ACTIVITY_RECOGNITION") == PackageManager.PERMISSION_GRANTED;
        } else {
            granted = this.context.checkCallingOrSelfPermission("com.google.android.gms.permission.ACTIVITY_RECOGNITION") == PackageManager.PERMISSION_GRANTED;
        }
        Logger2.debug();
        // The result is read fresh on every run and not cached, so a permission granted or revoked
        // between runs is seen on the next run.
        if (granted) {
            onPermissionGranted();
        } else {
            onPermissionDenied();
        }
    }

    public ActivityRecognitionStarter2(Context context) {
        super(context);
    }
}
