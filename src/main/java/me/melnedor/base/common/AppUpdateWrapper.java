/*
 * createInstance builds the wrapper with an update manager for the context, and checkForAppUpdate
 * asks Play asynchronously for update info. When an update is available and the immediate type is
 * allowed, the flow is started on the stored activity, whose result comes back to that activity
 * tagged with APP_UPDATE_REQUEST_CODE. A failed check or a failed start is only logged, so the app
 * keeps running on its current version.
 */
package me.melnedor.base.common;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/** Asks Google Play (in-app update library) for a newer version and starts its immediate update flow. */
public class AppUpdateWrapper {

    /**
     * Public so the activity can recognise this request code when the update flow's result
     * arrives.
     */
    public static final int APP_UPDATE_REQUEST_CODE = 530;
    private static final String TAG = "AppUpdateWrapper";

    private final Activity activity;
    private final AppUpdateManager appUpdateManager;

    private AppUpdateWrapper(Activity activity, Context context) {
        this.activity = activity;
        this.appUpdateManager = AppUpdateManagerFactory.create(context);
    }

    public static AppUpdateWrapper createInstance(Activity activity, Context context) {
        return new AppUpdateWrapper(activity, context);
    }

    public void checkForAppUpdate() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            // Both tests must pass: an update that allows only the flexible type starts nothing.
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(info, activity,
                            AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), APP_UPDATE_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    // Logged only; nothing retries the flow.
                    Log.e(TAG, "Could not start the update flow", e);
                }
            }
        }).addOnFailureListener(e -> Log.w(TAG, "Update check failed", e));
    }
}
