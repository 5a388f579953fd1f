package me.melnedor.base.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import me.melnedor.base.common.PermissionManager

/**
 * Whether the app may read the location and the device's GPS is on. The permission is only
 * checked here; the callers ask for it themselves when it is missing.
 */
object LocationPermissionHelper {

    fun checkLocationPermission(activity: Activity, onPermissionGranted: () -> Unit, onPermissionDenied: () -> Unit) {
        if (PermissionManager.isLocationPermissionGranted(activity)) onPermissionGranted() else onPermissionDenied()
    }

    fun isGPSEnabled(context: Context): Boolean =
        (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)

    // Opens the device's location settings, where the user turns the GPS on
    fun enableGPS(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
