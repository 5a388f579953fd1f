package me.melnedor.base.activities

import android.app.Activity
import me.melnedor.base.AppScreens
import me.melnedor.base.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// A stay at a commerce: its QR, read by the scanner, checks in from the main screen
@RunWith(RobolectricTestRunner::class)
class StayJobsTest : AppTest() {

    @Test
    fun aScannedStayQrChecksIn() {
        AppScreens.logIn("marta@example.com", "secret3")
        val main = AppScreens.launch({ it is MainActivity && !it.isFinishing }) as MainActivity
        val scanner = Robolectric.buildActivity(QrCaptureStayActivity::class.java).setup().get()
        // a code that is not a stays link leaves the scanner open
        scanner.onCodeScanned("https://example.com/")
        assertEquals(false, scanner.isFinishing)
        scanner.onCodeScanned("zenrezo://stays/checkin?commerce_id=5&mode=0")
        val result = shadowOf(scanner)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        main.onActivityResult(2, result.resultCode, result.resultIntent)
        val stay = shadowOf(main).nextStartedActivity
        assertEquals(StayActivity::class.java.name, stay.component!!.className)
        assertEquals(5L, stay.getLongExtra("commerce_id", 0))
    }
}
