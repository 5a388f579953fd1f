package me.melnedor.base.location

import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import me.melnedor.base.R
import me.melnedor.base.dialogs.DialogWrapper
import me.melnedor.base.mapcoupon.MapCouponActivity
import me.melnedor.base.model.BuildingMarker

/**
 * Dialogs for the location flow. Each one takes the activity it is shown on.
 */
object LocationDialogs {

    fun askPermission(
        activity: FragmentActivity,
        launcher: ActivityResultLauncher<Intent>
    ) {
        // The positive button opens this app's system settings page through the launcher. The
        // caller then gets a result when the user comes back and can check again.
        DialogWrapper.showQuestionDialog(
            activity,
            activity.getString(R.string.redeem_access_title),
            activity.getString(R.string.redeem_access_gps, activity.resources.getString(R.string.app_name)),
            activity.getString(R.string.login_email_mandatory_dialog_negative_button),
            activity.getString(R.string.login_email_mandatory_dialog_positive_button),
            LocationDialogClickListener(activity, launcher),
            LocationDialogOkListener()
        )
    }

    // Entry points for the dialog listeners (LocationDialogClickListener, LocationDialogOkListener,
    // LocationDialogCancelListener)
    @JvmStatic
    fun onPermissionSettingsClick(launcher: ActivityResultLauncher<Intent>, activity: FragmentActivity, dialog: DialogInterface, which: Int) {
        DialogWrapper.dismissQuestionDialog()
        // Open the app's system settings so the user can grant the location permission
        launcher.launch(
            Intent(
                "android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.fromParts("package", activity.packageName, null)
            )
        )
    }

    @JvmStatic
    fun onPermissionDialogDismiss(dialog: DialogInterface, which: Int) {
        DialogWrapper.dismissQuestionDialog()
    }

    @JvmStatic
    fun onMapDialogDismiss(dialog: DialogInterface, which: Int) {
        DialogWrapper.dismissLoadingDialog()
    }

    /**
     * Shown when GPS is off. Only one button has a listener, and that listener asks enableGPS to
     * turn GPS on.
     */
    fun noGPSEnabled(activity: FragmentActivity) {
        DialogWrapper.showQuestionDialog(
            activity,
            R.string.redeem_enable_gps,
            R.string.login_cancel_register,
            R.string.buttons_ok,
            null,
            { _, _ -> LocationPermissionHelper.enableGPS(activity) }
        )
    }

    /**
     * location may be null and is passed on to the map screen as it is. Both buttons dismiss the
     * loading dialog. The second one also opens MapCouponActivity with the markers as an ArrayList,
     * the form that screen reads them in.
     */
    fun showMapDialog(activity: FragmentActivity, location: Location?, locals: Array<BuildingMarker>) {
        DialogWrapper.showQuestionDialog(
            activity,
            activity.getString(R.string.redeem_map_title),
            activity.getString(R.string.redeem_goto_map),
            activity.getString(R.string.redeem_goto_map_possitive),
            activity.getString(R.string.redeem_goto_map_negative),
            LocationDialogCancelListener(),
            { _, _ ->
                DialogWrapper.dismissLoadingDialog()
                activity.startActivity(
                    MapCouponActivity.getCallingIntent(
                        activity,
                        location,
                        locals.toCollection(ArrayList())
                    )
                )
            }
        )
    }

}
