/*
 * Wraps Dexter runtime permission requests for calendar, camera, storage, location and
 * notifications behind callback-style functions that take an Activity. Every request goes through
 * checkMultiplePermissions. It asks for a set of permissions, always continues past rationale
 * prompts, and reports either full success or only the first denied permission together with a
 * permanent-denial flag. The public checks turn that flag into a dialog: an explanatory alert for
 * a plain denial, or the screen-open dialog for a permanent one. They then run the caller's
 * onDenied. Several flows pick their permission set by SDK level, and the location flows may ask a
 * second time after a plain denial. Only isLocationPermissionGranted reads status without starting
 * a request.
 */
package me.melnedor.base.common

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import me.melnedor.base.R
import me.melnedor.base.dialogs.DialogWrapper

/**
 * Holds no fields, so separate calls share nothing here; each request builds its own Dexter
 * listener.
 */
object PermissionManager {

    /**
     * Asks for read and write calendar together, so onGranted runs only when both are granted.
     */
    fun checkCalendarPermissions(
        activity: Activity,
        onGranted: () -> Unit = {},
        onDenied: () -> Unit = {},
    ) {
        // Whichever calendar permission comes back first in the denied list, the handling is the
        // same, and the caller's onDenied always follows the dialog call.
        checkMultiplePermissions(
            activity = activity,
            permissionNames = arrayOf(
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR,
            ),
            onAllGranted = { onGranted.invoke() },
            onDenied = { _, isPermanentlyDenied ->
                if (!isPermanentlyDenied) {
                    // A plain denial can still be asked again later, so only the explanatory title
                    // and text are shown.
                    DialogWrapper.showAlertDialog(
                        activity,
                        R.string.permission_calendar_title,
                        R.string.permission_calendar_text,
                    )
                } else {
                    // A permanent denial means the system prompt will not reappear, so the
                    // screen-open dialog with the denied message is used instead.
                    DialogWrapper.showPermissionScreenOpenDialog(activity, R.string.permission_calendar_denied)
                }
                onDenied.invoke()
            },
        )
    }

    /**
     * Chooses the permission set by SDK level. onGranted runs only when every permission in the
     * chosen set is granted, and onDenied runs after the matching denial dialog.
     */
    fun checkCameraAndExtStoragePermissions(
        activity: Activity,
        onGranted: () -> Unit = {},
        onDenied: () -> Unit = {},
    ) {
        when {
            // On API 34 and above the request holds CAMERA alone, so storage access is never asked
            // for in this branch.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ->
                // Android 14 (API 34)+: solo se pide el permiso de cámara
                checkMultiplePermissions(
                    activity = activity,
                    permissionNames = arrayOf(Manifest.permission.CAMERA),
                    onAllGranted = { onGranted.invoke() },
                    onDenied = { permissionName, isPermanentlyDenied ->
                        when (permissionName) {
                            // CAMERA is the only permission requested here, so this is the only
                            // case the denied name can match.
                            Manifest.permission.CAMERA -> handleCameraPermissionDenial(activity, isPermanentlyDenied)
                        }
                        onDenied.invoke()
                    },
                )
            // Covers API 29 through 33, where camera, read storage and write storage are asked for
            // in one request.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
                // Android 10 (Q) - Android 13 (T)
                checkMultiplePermissions(
                    activity = activity,
                    permissionNames = arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    ),
                    onAllGranted = { onGranted.invoke() },
                    onDenied = { permissionName, isPermanentlyDenied ->
                        when (permissionName) {
                            // Only the first denied permission reaches this handler, so at most
                            // one denial dialog is shown even if several were refused.
                            Manifest.permission.CAMERA -> handleCameraPermissionDenial(activity, isPermanentlyDenied)
                            // Read and write storage share one handler, so either denial shows the
                            // same storage dialogs.
                            Manifest.permission.READ_EXTERNAL_STORAGE -> handleStoragePermissionDenial(
                                activity,
                                isPermanentlyDenied,
                            )
                            // Same storage handling as the read case above.
                            Manifest.permission.WRITE_EXTERNAL_STORAGE -> handleStoragePermissionDenial(
                                activity,
                                isPermanentlyDenied,
                            )
                        }
                        onDenied.invoke()
                    },
                )
            else ->
                // Android 9 (P) y anteriores
                checkCameraPermissions(
                    activity,
                    {
                        // Below API 29 the steps run in sequence: write storage is asked only
                        // after camera is granted, and READ_EXTERNAL_STORAGE is not requested in
                        // this branch. A camera denial ends the chain with the camera dialogs and
                        // onDenied; a storage denial shows the storage dialogs and then onDenied.
                        checkWriteStoragePermissions(
                            activity,
                            { onGranted.invoke() },
                            { onDenied.invoke() },
                        )
                    },
                    { onDenied.invoke() },
                )
        }
    }

    /**
     * Single-permission camera request that takes Runnable callbacks for callers that pass
     * Java-style lambdas.
     */
    fun checkCameraPermissions(
        activity: Activity,
        onGranted: Runnable = Runnable {},
        onDenied: Runnable = Runnable {},
    ) {
        // onGranted is passed straight through as the onAllGranted Runnable, so no wrapper lambda
        // is needed.
        checkMultiplePermissions(
            activity = activity,
            permissionNames = arrayOf(Manifest.permission.CAMERA),
            onAllGranted = onGranted,
            onDenied = { _, isPermanentlyDenied ->
                if (!isPermanentlyDenied) {
                    // Shows the same dialogs as handleCameraPermissionDenial, written inline.
                    DialogWrapper.showAlertDialog(
                        activity,
                        R.string.permission_camera_title,
                        R.string.permission_camera_text,
                    )
                } else {
                    DialogWrapper.showPermissionScreenOpenDialog(activity, R.string.permission_camera_denied)
                }
                onDenied.run()
            },
        )
    }

    /**
     * Asks for read and write storage together, so onGranted runs only when both are granted.
     */
    fun checkExternalStoragePermissions(
        activity: Activity,
        onGranted: Runnable = Runnable {},
        onDenied: Runnable = Runnable {},
    ) {
        checkMultiplePermissions(
            activity = activity,
            permissionNames = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ),
            onAllGranted = { onGranted.run() },
            onDenied = { permissionName, isPermanentlyDenied ->
                if (permissionName == Manifest.permission.READ_EXTERNAL_STORAGE ||
                    permissionName == Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) {
                    // The dialogs depend on the denied name being one of the two storage
                    // permissions, but onDenied below runs whether or not the name matches.
                    if (!isPermanentlyDenied) {
                        DialogWrapper.showAlertDialog(
                            activity,
                            R.string.permission_external_storage_title,
                            R.string.permission_external_storage_text,
                        )
                    } else {
                        DialogWrapper.showPermissionScreenOpenDialog(
                            activity,
                            R.string.permission_external_storage_denied,
                        )
                    }
                }
                onDenied.run()
            },
        )
    }

    /**
     * Asks for write storage alone. The pre-API-29 branch of checkCameraAndExtStoragePermissions
     * chains into this after camera is granted.
     */
    fun checkWriteStoragePermissions(
        activity: Activity,
        onGranted: Runnable = Runnable {},
        onDenied: Runnable = Runnable {},
    ) {
        checkMultiplePermissions(
            activity = activity,
            permissionNames = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            onAllGranted = { onGranted.run() },
            onDenied = { _, isPermanentlyDenied ->
                if (!isPermanentlyDenied) {
                    DialogWrapper.showAlertDialog(
                        activity,
                        R.string.permission_external_storage_title,
                        R.string.permission_external_storage_text,
                    )
                } else {
                    DialogWrapper.showPermissionScreenOpenDialog(activity, R.string.permission_external_storage_denied)
                }
                onDenied.run()
            },
        )
    }

    /**
     * Requests location with one silent retry: after a plain denial the same set is requested
     * again with no dialog in between. A permanent denial, or any denial on the second attempt,
     * runs onDenied.
     */
    fun checkLocationPermission(
        activity: Activity,
        context: Context,
        @StringRes messageRes: Int,
        onGranted: Runnable = Runnable {},
        onDenied: Runnable = Runnable {},
    ) {
        val permToRequest: Array<String>?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and above, fine and coarse location are requested together.
            permToRequest = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
            // onGranted is handed over unwrapped for the first attempt. The retry below wraps it
            // in a lambda, and both forms run the same Runnable.
            checkMultiplePermissions(
                activity = activity,
                permissionNames = permToRequest,
                onAllGranted = onGranted,
                onDenied = { _, isPermanentlyDenied ->
                    if (!isPermanentlyDenied) {
                        // The retry ignores the second denial's permanence, so at most two prompts
                        // are shown before onDenied.
                        checkMultiplePermissions(
                            activity = activity,
                            permissionNames = arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                            ),
                            onAllGranted = { onGranted.run() },
                            onDenied = { _, _ -> onDenied.run() },
                        )
                    } else {
                        // Permanently denied: no second request is made and no dialog is shown.
                        onDenied.run()
                    }
                },
            )
        } else {
            // Below API 30 only fine location is requested, both on the first attempt and on the
            // retry.
            checkMultiplePermissions(
                activity = activity,
                permissionNames = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                onAllGranted = onGranted,
                onDenied = { _, isPermanentlyDenied ->
                    if (!isPermanentlyDenied) {
                        // Second and last attempt for fine location; any denial here goes straight
                        // to onDenied.
                        checkMultiplePermissions(
                            activity = activity,
                            permissionNames = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            onAllGranted = { onGranted.run() },
                            onDenied = { _, _ -> onDenied.run() },
                        )
                    } else {
                        // A permanent denial ends the flow without a dialog.
                        onDenied.run()
                    }
                },
            )
        }
    }

    /**
     * Like checkLocationPermission, but a plain denial first shows a yes/no dialog with
     * messageResId. "No" runs onDenied, and "Yes" repeats the same request once. The permission
     * set depends on the SDK level.
     */
    fun checkLocationPermissionWithInfoDialog(
        activity: Activity,
        @StringRes messageResId: Int,
        onGranted: Runnable = Runnable {},
        onDenied: Runnable = Runnable {},
    ) {
        when {
            // API 30 and above: fine plus coarse location.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                checkMultiplePermissions(
                    activity = activity,
                    permissionNames = arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                    ),
                    onAllGranted = { onGranted.run() },
                    onDenied = { _, isPermanentlyDenied ->
                        if (!isPermanentlyDenied) {
                            // The retry lambda repeats exactly the set of the first request. If
                            // the user chooses "No", onDenied runs from the dialog and no further
                            // request is made.
                            showLocationPermissionDialog(
                                activity,
                                messageResId,
                                onDenied,
                                {
                                    // Denial on this second request runs onDenied whether or not
                                    // it is permanent, so the dialog appears at most once per
                                    // call.
                                    checkMultiplePermissions(
                                        activity = activity,
                                        permissionNames = arrayOf(
                                            Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.ACCESS_COARSE_LOCATION,
                                        ),
                                        onAllGranted = { onGranted.run() },
                                        onDenied = { _, _ -> onDenied.run() },
                                    )
                                },
                            )
                        } else {
                            // Permanent denial skips the info dialog and runs onDenied directly.
                            onDenied.run()
                        }
                    },
                )
            }
            // Only API 29 reaches this branch, and it asks for fine and background location
            // together, so a background denial alone leads to the denial path.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                checkMultiplePermissions(
                    activity = activity,
                    permissionNames = arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                    ),
                    onAllGranted = onGranted,
                    onDenied = { _, isPermanentlyDenied ->
                        if (!isPermanentlyDenied) {
                            // Same dialog-then-retry sequence as the API 30 branch, using the fine
                            // and background set.
                            showLocationPermissionDialog(
                                activity,
                                messageResId,
                                onDenied,
                                {
                                    checkMultiplePermissions(
                                        activity = activity,
                                        permissionNames = arrayOf(
                                            Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                                        ),
                                        onAllGranted = { onGranted.run() },
                                        onDenied = { _, _ -> onDenied.run() },
                                    )
                                },
                            )
                        } else {
                            // Permanent denial ends the flow without the info dialog.
                            onDenied.run()
                        }
                    },
                )
            }
            else -> {
                // Below API 29 only fine location is requested.
                checkMultiplePermissions(
                    activity = activity,
                    permissionNames = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    onAllGranted = { onGranted.run() },
                    onDenied = { _, isPermanentlyDenied ->
                        if (!isPermanentlyDenied) {
                            // Same dialog-then-retry sequence, retrying with fine location only.
                            showLocationPermissionDialog(
                                activity,
                                messageResId,
                                onDenied,
                                {
                                    checkMultiplePermissions(
                                        activity = activity,
                                        permissionNames = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                        onAllGranted = { onGranted.run() },
                                        onDenied = { _, _ -> onDenied.run() },
                                    )
                                },
                            )
                        } else {
                            // Permanent denial goes straight to onDenied.
                            onDenied.run()
                        }
                    },
                )
            }
        }
    }

    /**
     * Muestra el diálogo informativo de ubicación: "No" deniega, "Sí" vuelve a pedir el permiso.
     */
    private fun showLocationPermissionDialog(
        activity: Activity,
        @StringRes messageResId: Int,
        onDenied: Runnable,
        onRetry: Runnable,
    ) {
        // The two listeners ignore their dialog and button arguments. In order, they map to
        // onDenied and onRetry, matching the no and yes labels passed just before them.
        DialogWrapper.showQuestionDialog(
            activity,
            messageResId,
            R.string.no,
            R.string.yes,
            { _, _ -> onDenied.run() },
            { _, _ -> onRetry.run() },
        )
    }

    /**
     * Below API 33 nothing is requested and neither callback runs, so callers that wait for a
     * result get none on older devices.
     */
    fun checkNotificationRuntimePermission(
        activity: Activity,
        onGranted: Runnable = Runnable {},
        onDenied: Runnable = Runnable {},
    ) {
        // Runtime notification permission exists only from API 33 (TIRAMISU), hence this gate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkMultiplePermissions(
                activity = activity,
                permissionNames = arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                onAllGranted = { onGranted.run() },
                onDenied = { permissionName, isPermanentlyDenied ->
                    if (permissionName == Manifest.permission.POST_NOTIFICATIONS) {
                        // A plain denial shows no dialog and only runs onDenied. A permanent one
                        // first shows the notification screen-open dialog.
                        if (isPermanentlyDenied) {
                            // Uses a separate notification-specific screen-open dialog rather than
                            // the general one used for camera and storage.
                            DialogWrapper.showPermissionNotificationScreenOpenDialog(
                                activity,
                                R.string.permission_notification_denied,
                            )
                        }
                    }
                    onDenied.run()
                },
            )
        }
    }

    // region Status
    fun isLocationPermissionGranted(context: Context): Boolean =
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION,
        ) == PackageManager.PERMISSION_GRANTED
    // endregion

    /**
     * Comprueba y pide múltiples permisos; si alguno se rechaza, avisa del primero denegado
     */
    private fun checkMultiplePermissions(
        activity: Activity,
        permissionNames: Array<String>,
        onAllGranted: Runnable,
        onDenied: (String, Boolean) -> Unit, // (permissionName, isPermanentlyDenied)
    ) {
        // Each call registers a new listener and starts the check immediately; results come back
        // through the listener's callbacks below.
        Dexter.withActivity(activity)
            .withPermissions(*permissionNames)
            .withListener(
                object : MultiplePermissionsListener {
                    // Called when a rationale should be shown for the requested permissions.
                    override fun onPermissionRationaleShouldBeShown(
                        list: MutableList<PermissionRequest>,
                        permissionToken: PermissionToken,
                    ) {
                        // No rationale UI is shown; the request always goes straight on to the
                        // system prompt. Explanation is left to the denial dialogs afterwards.
                        permissionToken.continuePermissionRequest()
                    }

                    // Runs once per check with the combined result for all requested permissions.
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        // Success requires every requested permission. For example, fine granted
                        // and coarse denied counts as a denial.
                        if (report.areAllPermissionsGranted()) {
                            // The success path has no activity-state check, unlike the denial path
                            // below.
                            onAllGranted.run()
                        } else {
                            // Only the first entry of the report's denied list is used. For
                            // example, if both storage permissions are refused, only one name is
                            // passed on and one dialog is shown.
                            val deniedPermission = report.deniedPermissionResponses.firstOrNull()
                            // If not all permissions are granted but the denied list is empty,
                            // neither callback runs.
                            deniedPermission?.let {
                                // If the activity is finishing or destroyed, onDenied is skipped
                                // entirely, so no dialog is shown and the caller's onDenied never
                                // runs.
                                if (activity.isActive()) {
                                    // Passes the denied name and its permanent flag. The permanent
                                    // flag selects between the explanatory alert and the
                                    // screen-open dialog in the callers.
                                    onDenied(it.permissionName, it.isPermanentlyDenied)
                                }
                            }
                        }
                    }
                },
            ).check()
    }

    /**
     * Maneja el rechazo del permiso de la cámara.
     */
    private fun handleCameraPermissionDenial(
        activity: Activity,
        isPermanentlyDenied: Boolean,
    ) {
        // Not permanent: the camera title and text alert, since the permission can still be
        // requested again.
        if (!isPermanentlyDenied) {
            DialogWrapper.showAlertDialog(
                activity,
                R.string.permission_camera_title,
                R.string.permission_camera_text,
            )
        } else {
            // Permanent: the screen-open dialog with the camera denied message.
            DialogWrapper.showPermissionScreenOpenDialog(activity, R.string.permission_camera_denied)
        }
    }

    /**
     * Maneja el rechazo del permiso de almacenamiento.
     */
    private fun handleStoragePermissionDenial(
        activity: Activity,
        isPermanentlyDenied: Boolean,
    ) {
        // Not permanent: the storage title and text alert. The read and write branches of
        // checkCameraAndExtStoragePermissions share it.
        if (!isPermanentlyDenied) {
            DialogWrapper.showAlertDialog(
                activity,
                R.string.permission_external_storage_title,
                R.string.permission_external_storage_text,
            )
        } else {
            // Permanent: the screen-open dialog with the storage denied message.
            DialogWrapper.showPermissionScreenOpenDialog(
                activity,
                R.string.permission_external_storage_denied,
            )
        }
    }

    // region Extensions
    private fun Activity.isActive() = !isFinishing && !isDestroyed
    // endregion
}
