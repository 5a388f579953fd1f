package me.melnedor.base

import android.content.DialogInterface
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
        assertTrue(AppScreens.until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppScreens.describe(form).toString(), AppScreens.until { form.isFinishing })

        // back on the card, opened again: the child is listed
        openItem(main, "My card")
        assertTrue(AppScreens.describe(main).toString(), shows(main, "Leo Ruiz"))
    }
}
