/*
 * Decides whether the device's last known location lies within the radius of any building marker,
 * and keeps per-activity continuous location updates. The usual entry is
 * checkUserLocationWithinRadius: it checks that GPS is on, shows a loading dialog, loads commerces
 * through CoreWrapper and turns them into markers. checkLocals then checks permission and compares
 * the last location using isUserInRadius, running a callback or opening a dialog.
 * startLocationUpdates and stopLocationUpdates share the locationCallbacks map, and stop only
 * works for an activity that start registered.
 */
package me.melnedor.base.location

import android.content.Intent
import android.location.Location
import android.os.Looper
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.zenrezo.core.CoreWrapper
import me.melnedor.base.dialogs.DialogWrapper
import me.melnedor.base.model.BuildingMarker

object LocationActions {
    // Callbacks registered per activity so they can be removed in stopLocationUpdates
    private val locationCallbacks = mutableMapOf<FragmentActivity, LocationCallback>()
    /**
     * Update interval in milliseconds (5000f converts to 5000L).
     */
    private const val INTERVAL_LOCATION_UPDATES = 5000f.toLong()
    /**
     * Minimum movement in meters before a new update is delivered.
     */
    private const val DISTANCE_LOCATION_UPDATES = 5f

    /**
     * Expects the loading dialog to be showing already; each listener below dismisses it before
     * acting.
     */
    internal fun checkLocals(
        activity: FragmentActivity,
        locals: Array<BuildingMarker>,
        locationPermissionLauncher: ActivityResultLauncher<Intent>,
        onUserInRadius: Runnable?,
        onUserOutRadius: Runnable?
    ) {
        LocationPermissionHelper.checkLocationPermission(
            activity = activity,
            onPermissionGranted = {
                LocationServices.getFusedLocationProviderClient(activity)
                    .lastLocation
                    .addOnSuccessListener(activity) {
                        DialogWrapper.dismissLoadingDialog()
                        // A null last location (no cached fix) counts as outside the radius, so
                        // the map dialog opens with a null location.
                        if (it != null && isUserInRadius(it, locals)) {
                            onUserInRadius?.run()
                        } else {
                            // onUserOutRadius is not run on this branch; it runs only when the
                            // location lookup fails.
                            LocationDialogs.showMapDialog(activity, it, locals)
                        }
                    }.addOnFailureListener {
                        // The exception message is only logged; the caller learns of the failure
                        // through onUserOutRadius.
                        onCheckLocalsFailure(onUserOutRadius, it)
                    }
            },
            onPermissionDenied = {
                DialogWrapper.dismissLoadingDialog()
                LocationDialogs.askPermission(activity, locationPermissionLauncher)
            }
        )
    }

    private fun onCheckLocalsFailure(onUserOutRadius: Runnable?, it: Exception) {
        DialogWrapper.dismissLoadingDialog()
        handleError(onUserOutRadius, it.message)
    }

    /**
     * With a null message nothing is logged, but the runnable still runs.
     */
    private fun handleError(runnable: Runnable?, message: String? = null) {
        message?.let { Log.e("Location_Actions", "Error: $it") }
        runnable?.run()
    }

    internal fun isUserInRadius(
        location: Location,
        markers: Array<BuildingMarker>
    ): Boolean {
        // Returns true at the first marker within range; an empty array gives false.
        return markers.any { marker ->
            val distance = location.distanceTo(Location("").apply {
                latitude = marker.latitude
                longitude = marker.longitude
            })
            // distanceTo gives meters, so radius is in meters and the bound is inclusive: a
            // distance of 48.3 with radius 50 is in range.
            distance <= marker.radius
        }
    }

    /**
     * start and stop both lock on LocationActions, so their direct use of locationCallbacks is not
     * interleaved.
     */
    @Synchronized
    fun startLocationUpdates(
        activity: FragmentActivity,
        onLocationUpdate: (Location) -> Unit
    ) {
        LocationPermissionHelper.checkLocationPermission(
            activity = activity,
            onPermissionGranted = {
                val fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)
                val locationRequest: LocationRequest =
                    LocationRequest.Builder(
                        Priority.PRIORITY_HIGH_ACCURACY,
                        INTERVAL_LOCATION_UPDATES
                    ).apply {
                        // Delays the first update until a high-accuracy fix is available.
                        setWaitForAccurateLocation(true)
                        setMinUpdateDistanceMeters(DISTANCE_LOCATION_UPDATES)
                    }.build()

                val locationCallback = object : LocationCallback() {
                    // Only the newest location in a batch is forwarded, and a batch without one is
                    // skipped.
                    override fun onLocationResult(locationResult: LocationResult) {
                        locationResult.lastLocation?.let { location ->
                            location.toString()
                            onLocationUpdate(location)
                        }
                    }
                }
                locationCallbacks.put(activity, locationCallback)?.let { fusedLocationClient.removeLocationUpdates(it) }
                fusedLocationClient.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    Looper.getMainLooper()
                )
            },
            onPermissionDenied = {
                onLocationPermissionDenied()
            }
        )
    }

    /**
     * Callable from Java as a static method.
     */
    @JvmStatic
    fun onLocationPermissionDenied() {
        Log.e("Location_Actions", "Location permission denied for updates")
    }

    fun checkUserLocationWithinRadius(
        activity: FragmentActivity,
        locationPermissionLauncher: ActivityResultLauncher<Intent>,
        coreWrapper: CoreWrapper,
        buildingIdList: List<Long>?,
        radius: Float,
        onUserInRadius: Runnable?,
        onError: Runnable?
    ) {
        // With GPS off, only the enable-GPS dialog is shown; neither callback runs.
        if (!LocationPermissionHelper.isGPSEnabled(activity)) {
            LocationDialogs.noGPSEnabled(activity)
            return
        }

        // A null or empty id list fails at once, before the loading dialog is shown.
        if (buildingIdList.isNullOrEmpty()) {
            handleError(onError)
            return
        }

        // This dialog is closed by the error branch below or by every listener inside checkLocals.
        DialogWrapper.showLoadingDialog(activity)
        coreWrapper.getCommerces(
            buildingIdList,
            { commerceList ->
                checkLocals(
                    activity,
                    BuildingMarker.fromCommerces(commerceList, radius),
                    locationPermissionLauncher,
                    onUserInRadius,
                    onError
                )
            },
            {
                DialogWrapper.dismissLoadingDialog()
                handleError(onError)
            }
        )
    }

    /**
     * Unlike checkLocals, this shows no dialogs and reports a null last location through
     * onLocationError.
     */
    fun getUserLocation(activity: FragmentActivity, onLocation: (Location) -> Unit, onLocationError: Runnable?, onPermissionDenied: Runnable?) {
        LocationPermissionHelper.checkLocationPermission(
            activity = activity,
            onPermissionGranted = {
                LocationServices.getFusedLocationProviderClient(activity)
                    .lastLocation
                    .addOnSuccessListener {
                        if (it != null) {
                            onLocation(it)
                        } else {
                            onLocationError?.run()
                        }
                    }.addOnFailureListener {
                        onUserLocationFailure(
                            onLocationError,
                            it
                        )
                    }
            },
            onPermissionDenied = { onPermissionDenied?.run() }
        )
    }

    /**
     * The exception is ignored, so a failure looks the same as a missing location.
     */
    private fun onUserLocationFailure(onLocationError: Runnable?, it: Exception) {
        onLocationError?.run()
    }

    @Synchronized
    fun stopLocationUpdates(
        activity: FragmentActivity
    ) {
        // Does nothing for an activity with no registered callback; removing it from the map lets
        // a later start register a new one.
        with(LocationServices.getFusedLocationProviderClient(activity)) {
            locationCallbacks.remove(activity)?.apply {
                removeLocationUpdates(this)
            }
        }
    }
}
