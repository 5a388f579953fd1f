package me.melnedor.base

import android.Manifest
import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.zenrezo.core.domain.poko.appconfig.MenuButton
import me.melnedor.base.activities.MainActivity
import me.melnedor.base.fragments.profile.LoyaltyCardFragment
import me.melnedor.base.play_center.ChildRegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

// The jobs of the loyalty club, tickets, gift cards, lotteries and the profile, from the app's
// start with a seeded user signed in
@RunWith(RobolectricTestRunner::class)
class LoyaltyJobsTest : AppTest() {

    private fun mainScreen(email: String = "marta@example.com", password: String = "secret3"): FragmentActivity {
        AppScreens.logIn(email, password)
        return AppScreens.launch({ it is MainActivity && !it.isFinishing }) as FragmentActivity
    }

    private fun openItem(main: FragmentActivity, name: String) {
        val grid = main.findViewById<GridView>(R.id.grid)!!
        val item = (0 until grid.adapter.count).first { (grid.adapter.getItem(it) as MenuButton).name == name }
        grid.performItemClick(grid.adapter.getView(item, null, grid), item, grid.adapter.getItemId(item))
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    // The message of the alert shown, once one shows
    private fun alert(): String? {
        AppScreens.until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    private fun shows(screen: android.app.Activity, text: String) =
        AppScreens.until { AppScreens.describe(screen).any { text in it } }

    // The text that a QR image holds
    private fun qrText(image: ImageView): String {
        val bitmap: Bitmap = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    // The card shows the user's QR code; a child registered in the play centre is listed on it
    @Test
    fun theLoyaltyCardShowsTheUsersCodeAndARegisteredChild() {
        val main = mainScreen()
        openItem(main, "My card")
        assertTrue(shows(main, "Marta Ruiz"))
        assertEquals("user_id:3", qrText(main.findViewById<ImageView>(R.id.iv_qr_code)!!))

        main.findViewById<TextView>(R.id.loyalty_card_add_child)!!.performClick()
        val form = AppScreens.follow(main, { it is ChildRegisterActivity }) as ChildRegisterActivity
        form.findViewById<EditText>(R.id.child_register_view_name)!!.setText("Leo")
        form.findViewById<EditText>(R.id.child_register_view_last_name)!!.setText("Ruiz")
        form.dateSelected(Calendar.getInstance().apply { set(2019, Calendar.MARCH, 4) })
        form.findViewById<TextView>(R.id.child_register_view_gender)!!.performClick()
        dialog().listView.performItemClick(null, 1, 1)
        form.findViewById<TextView>(R.id.child_register_view_kinship)!!.performClick()
        dialog().listView.performItemClick(null, 0, 0)
        form.findViewById<TextView>(R.id.child_register_view_add_child)!!.performClick()
        assertTrue(AppScreens.until { server.children["marta@example.com"]?.size == 1 })
        assertEquals(form.getString(R.string.child_register_view_register_success), alert())
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppScreens.describe(form).toString(), AppScreens.until { form.isFinishing })

        // back on the card, opened again: the child is listed
        openItem(main, "My card")
        assertTrue(AppScreens.describe(main).toString(), shows(main, "Leo Ruiz"))
    }

    // The scanner's view hands what it reads to the callback the screen gave it
    private fun scan(scanner: DecoratedBarcodeView, text: String) {
        val field = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }
        assertTrue(AppScreens.until { scanner.isShown && field.get(scanner.barcodeView) != null })
        (field.get(scanner.barcodeView) as BarcodeCallback).barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))
    }

    // The club lists the campaigns; a full stamp card is validated by scanning its campaign's code,
    // not another campaign's
    @Test
    fun aStampCardOfTheClubIsValidatedByItsScannedCode() {
        // the user lets the app notify and use the camera
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS)
        val main = mainScreen()
        openItem(main, "Club")
        assertTrue(AppScreens.until { main.findViewById<View>(R.id.loyaltyCardContainer) != null })
        main.findViewById<View>(R.id.loyaltyCardContainer)!!.performClick()
        assertTrue(shows(main, "Summer stamps"))
        main.findViewById<RecyclerView>(R.id.loyaltyCardRV)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(AppScreens.until { main.findViewById<View>(R.id.validate_loyalty_card)?.isShown == true })

        val scanner = main.findViewById<DecoratedBarcodeView>(R.id.qrCodeView)!!
        main.findViewById<View>(R.id.validate_loyalty_card)!!.performClick()
        scan(scanner, "5")
        assertEquals(main.getString(R.string.fidelization_loyalty_card_error_scan_qr), alert())
        assertTrue(server.loyaltyCards.isEmpty())
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        main.findViewById<View>(R.id.validate_loyalty_card)!!.performClick()
        scan(scanner, "4")
        assertTrue(AppScreens.until { server.loyaltyCards == setOf(4L) })
    }
}
