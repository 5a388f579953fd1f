package me.melnedor.base.activities

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import me.melnedor.base.AppScreens
import me.melnedor.base.AppTest
import me.melnedor.base.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// A stay at a commerce: its QR, read by the scanner, checks in from the main screen with the number
// of people, and its check-out QR checks out
@RunWith(RobolectricTestRunner::class)
class StayJobsTest : AppTest() {

    // The stay QR read by the scanner, handed back to the main screen
    private fun scan(main: MainActivity, code: String) {
        val scanner = Robolectric.buildActivity(QrCaptureStayActivity::class.java).setup().get()
        scanner.onCodeScanned(code)
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        main.onActivityResult(2, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
    }

    // The message of the alert that the main screen shows
    private fun alert() = AppScreens.until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }.let {
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    @Test
    fun aScannedStayQrChecksInAndOut() {
        AppScreens.logIn("marta@example.com", "secret3")
        val main = AppScreens.launch({ it is MainActivity && !it.isFinishing }) as MainActivity
        // a code that is not a stays link leaves the scanner open
        val scanner = Robolectric.buildActivity(QrCaptureStayActivity::class.java).setup().get()
        scanner.onCodeScanned("https://example.com/")
        assertEquals(false, scanner.isFinishing)
        // and so does a stays link without its mode
        scanner.onCodeScanned("zenrezo://stays/checkin?commerce_id=10")
        assertEquals(false, scanner.isFinishing)

        // the check-in: the commerce from the catalog, two people (the system starts only the
        // activities that the manifest declares)
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        scan(main, "zenrezo://stays/checkin?commerce_id=10&mode=0")
        val stay = AppScreens.start(shadowOf(main).nextStartedActivity) as StayActivity
        assertTrue(AppScreens.until { stay.findViewById<TextView>(R.id.stay_shop_name)!!.text.toString() == "Books" })
        assertEquals("40", stay.findViewById<TextView>(R.id.stay_capacity)!!.text.toString())
        stay.findViewById<View>(R.id.stay_more)!!.performClick()
        stay.findViewById<View>(R.id.stay_send)!!.performClick()
        assertTrue(AppScreens.until { server.stays[10L]?.get("marta@example.com") == 2 && stay.isFinishing })

        // the check-out, and one of a commerce that the server doesn't know
        scan(main, "zenrezo://stays/checkin?commerce_id=10&mode=1")
        assertEquals(main.getString(R.string.stay_checkout), alert())
        assertTrue(server.stays[10L]!!.isEmpty())
        (ShadowDialog.getLatestDialog() as AlertDialog).dismiss()
        scan(main, "zenrezo://stays/checkin?commerce_id=5&mode=1")
        assertEquals(main.getString(R.string.stay_shop_error), alert())
    }
}
