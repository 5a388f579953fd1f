package me.melnedor.base

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import me.melnedor.base.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// The app's own jobs around its screens: the update prompt, the location tracking, the boot
@RunWith(RobolectricTestRunner::class)
class AppJobsTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()

    private fun locationListeners() =
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).getLocationUpdateListeners()

    // A newer version that the server's configuration gives after the app stored its own prompts,
    // at the next start, to update from the store
    @Test
    fun aNewerVersionPromptsTheUpdate() {
        val installed = app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode
        AppScreens.mainScreen()
        server.appConfig.addProperty("android_version", installed + 1)
        val prompt = {
            ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().firstOrNull {
                it.findViewById<TextView>(android.R.id.message)?.text?.toString() == app.getString(R.string.appversion_alert_message)
            }
        }
        val main = AppScreens.launch({ it is MainActivity && prompt() != null })
        val dialog = prompt()!!
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val store = "https://play.google.com/store/apps/details?id=${app.packageName}"
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity ?: shadowOf(app).nextStartedActivity }.any { it.dataString == store })
    }

    // The main screen starts the location tracking once the location is allowed
    @Test
    fun theMainScreenStartsTheLocationTracking() {
        trackedUser()
        AppScreens.launch({ it is MainActivity && locationListeners().isNotEmpty() })
        assertTrue(locationListeners().isNotEmpty())
    }

    // After the device boots, the tracking starts again for a user who allowed it
    @Test
    fun theBootStartsTheTrackingAgain() {
        trackedUser()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        assertTrue(AppScreens.until { locationListeners().isNotEmpty() })
    }
}
