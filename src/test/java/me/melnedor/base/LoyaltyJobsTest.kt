package me.melnedor.base

import android.Manifest
import android.os.Looper
import java.time.Duration
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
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
import org.robolectric.Robolectric
import com.karumi.dexter.DexterActivity
import org.robolectric.Shadows.shadowOf
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.EditText
import android.widget.ListView
import me.melnedor.base.capture.PreviewFragment
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.lifecycle.ProcessCameraProvider
import me.melnedor.base.databinding.FragmentLotteryBinding
import me.melnedor.base.fragments.action.LotteryFragment
import me.melnedor.base.fragments.action.LotteryViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import me.melnedor.base.databinding.ScreenGiftCardBinding
import me.melnedor.base.fragments.giftCard.GiftVoucherFragment
import me.melnedor.base.fragments.tickets.TicketDetailFragment
import me.melnedor.base.fragments.proposal.ProposalDetailsFragment
import java.io.File
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import me.melnedor.base.play_center.ChildRegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import android.app.ProgressDialog
import java.util.Calendar

// The jobs of the loyalty club, tickets, gift cards, lotteries and the profile, from the app's
// start with a seeded user signed in
@RunWith(RobolectricTestRunner::class)
class LoyaltyJobsTest : AppTest() {

    // The user lets the app notify and use the camera; a permission request that an earlier run
    // of the app left waiting on the permission library's screen is answered first
    private fun mainScreen(email: String = "marta@example.com", password: String = "secret3"): FragmentActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildActivity(DexterActivity::class.java).setup()
        return AppScreens.mainScreen(email, password)
    }

    private fun openItem(main: FragmentActivity, name: String) = AppScreens.openItem(main, name)

    // The first row of a list, once laid out
    private fun row(main: FragmentActivity, list: Int): View {
        assertTrue(AppScreens.until { main.findViewById<RecyclerView>(list)?.findViewHolderForAdapterPosition(0) != null })
        return main.findViewById<RecyclerView>(list)!!.findViewHolderForAdapterPosition(0)!!.itemView
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    // The newest alert on screen, though a loading dialog may show over it
    private fun showing() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }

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
        var form = AppScreens.follow(main, { it is ChildRegisterActivity }) as ChildRegisterActivity
        // a form made again while it loads shows its own loading dialog
        form.showLoadingDialog()
        form = AppScreens.controller(form).recreate().get() as ChildRegisterActivity
        form.showLoadingDialog()
        assertTrue(ShadowDialog.getShownDialogs().any { it is ProgressDialog && it.isShowing && it.ownerActivity == form })
        form.hideLoadingDialog()
        form.findViewById<EditText>(R.id.child_register_view_name)!!.setText("Leo")
        form.findViewById<EditText>(R.id.child_register_view_last_name)!!.setText("Ruiz")
        form.dateSelected(Calendar.getInstance().apply { set(2019, Calendar.MARCH, 4) })
        form.findViewById<TextView>(R.id.child_register_view_gender)!!.performClick()
        dialog().listView.performItemClick(null, 1, 1)
        form.findViewById<TextView>(R.id.child_register_view_kinship)!!.performClick()
        dialog().listView.performItemClick(null, 0, 0)
        // the picks outlive a moment away from the form
        AppScreens.controller(form).pause().stop().restart().start().resume()
        form.findViewById<TextView>(R.id.child_register_view_add_child)!!.performClick()
        assertTrue(AppScreens.until { server.children["marta@example.com"]?.size == 1 })
        assertEquals(form.getString(R.string.child_register_view_register_success), alert())
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppScreens.describe(form).toString(), AppScreens.until { form.isFinishing })

        // back on the card, opened again: the child is listed
        openItem(main, "My card")
        assertTrue(AppScreens.describe(main).toString(), shows(main, "Leo Ruiz"))
    }

    // The card of a user whose email is not validated: its QR code's tap sends the validation
    // email, and its confirmation shows
    @Test
    fun theCardsCodeSendsTheValidationEmail() {
        val main = mainScreen("pablo@example.com", "secret4")
        openItem(main, "My card")
        assertTrue(shows(main, "Pablo Gil"))
        main.findViewById<View>(R.id.iv_qr_code)!!.performClick()
        assertTrue(AppScreens.until { showing() != null })
        showing()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(AppScreens.until { "pablo@example.com" in server.verificationsSent })
        assertEquals(main.getString(R.string.verify_email_send), alert())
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
        val main = mainScreen()
        openItem(main, "Club")
        assertTrue(AppScreens.until { main.findViewById<View>(R.id.loyaltyCardContainer) != null })
        main.findViewById<View>(R.id.loyaltyCardContainer)!!.performClick()
        assertTrue(shows(main, "Summer stamps"))
        row(main, R.id.loyaltyCardRV).performClick()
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

    // A promotion of the club opens its detail
    @Test
    fun aPromotionOfTheClubOpensItsDetail() {
        val main = mainScreen()
        openItem(main, "Club")
        view<View>(main, R.id.promotionsContainer).performClick()
        row(main, R.id.promotionsRV).performClick()
        assertTrue(AppScreens.until { main.supportFragmentManager.fragments.any { it is ProposalDetailsFragment } })
    }

    private fun <T : View> view(main: FragmentActivity, id: Int): T {
        assertTrue(main.resources.getResourceEntryName(id), AppScreens.until { main.findViewById<View>(id)?.isShown == true })
        return main.findViewById(id)!!
    }

    // The device's back camera
    private fun backCamera() {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
            // its outputs in the camera's own formats: JPEG blobs, YUV and the preview's
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21, Size(1280, 720)).addOutputSize(0x23, Size(1280, 720)).addOutputSize(0x22, Size(1280, 720))
                .addOutputSize(0x23, Size(320, 240)).addOutputSize(0x22, Size(320, 240)).build())
        }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
    }

    // The ticket's photo, taken with the camera from the capture dialog: the camera's screen hands
    // the photo to its callback; then the ticket is sent
    private fun photograph(main: FragmentActivity) {
        dialog().listView.performItemClick(null, 0, 0)
        assertEquals(main.getString(R.string.user_ticket_capture_info), alert())
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppScreens.until { main.supportFragmentManager.fragments.any { it is PreviewFragment } })
        val camera = main.supportFragmentManager.fragments.first { it is PreviewFragment }
        // CameraX opens the back camera for the screen's preview and shutter
        val back = ProcessCameraProvider.getInstance(main).get().getCameraInfo(CameraSelector.DEFAULT_BACK_CAMERA)
        assertTrue(AppScreens.until { back.cameraState.value?.type == CameraState.Type.OPEN })
        // the photo taken (the host's storage has no media folder for the shutter's file)
        val photo = File(main.cacheDir, "ticket.jpg").apply {
            outputStream().use { Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        @Suppress("DEPRECATION")
        (camera.requireArguments().getParcelable<PreviewFragment.OnFragmentInteractionListener>("photocallback")!!).onFragmentInteraction(photo)
        main.onBackPressed()
        view<View>(main, R.id.save_image_button).performClick()
        assertTrue(AppScreens.until { server.storeTickets.size == 1 })
    }

    // A ticket sent as its photo only, for the server to read (OCR), is listed with the day the
    // server received it
    @Test
    fun aTicketReadByTheServerIsListedWithItsDay() {
        server.appConfig.getAsJsonObject("modules").getAsJsonObject("pacv").addProperty("neodoc_ocr", true)
        backCamera()
        val main = mainScreen()
        openItem(main, "Club")
        view<View>(main, R.id.rafflesContainer).performClick()
        row(main, R.id.rafflesRV).performClick()
        view<View>(main, R.id.campaign_add_tickets).performClick()
        AppScreens.until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        photograph(main)
        assertEquals("true", server.storeTickets.single()["ocr"])
        view<View>(main, R.id.ticket_done_button).performClick()
        view<View>(main, R.id.mytickets).performClick()
        row(main, R.id.store_ticket_list).performClick()
        assertEquals(java.text.SimpleDateFormat("dd-MM-yyyy").format(java.util.Date()), view<TextView>(main, R.id.store_ticket_date).text.toString())
    }

    // A store ticket photographed from a campaign's tickets screen is uploaded, then listed with
    // its detail
    @Test
    fun aPhotographedTicketIsUploadedAndListedWithItsDetail() {
        backCamera()
        val main = mainScreen()
        openItem(main, "Club")
        view<View>(main, R.id.rafflesContainer).performClick()
        assertTrue(shows(main, "Gift card"))
        row(main, R.id.rafflesRV).performClick()
        view<View>(main, R.id.campaign_add_tickets).performClick()

        // the ticket's shop, code and amount
        view<View>(main, R.id.ticket_shop).performClick()
        assertTrue(AppScreens.until { main.findViewById<ListView>(R.id.commerces_list)?.adapter?.count == 1 })
        main.findViewById<ListView>(R.id.commerces_list)!!.let { it.performItemClick(it.adapter.getView(0, null, it), 0, 0) }
        view<EditText>(main, R.id.ticket_code).setText("T-77")
        view<EditText>(main, R.id.ticket_amount).setText("25.50")

        view<View>(main, R.id.take_foto_button).performClick()
        photograph(main)
        val sent = server.storeTickets.single()
        assertEquals(listOf("T-77", "25.5", "9", "5"), listOf(sent["code"], sent["price"], sent["commerce_id"], sent["campaign_id"]))
        assertTrue(server.files.keys.any { sent["app_image_url"]!!.endsWith(it) })

        // listed in the campaign's tickets, with its detail
        view<View>(main, R.id.ticket_done_button).performClick()
        main.onBackPressed()
        view<View>(main, R.id.mytickets).performClick()
        row(main, R.id.store_ticket_list).performClick()
        assertTrue(AppScreens.until { main.supportFragmentManager.fragments.any { it is TicketDetailFragment } })
        assertEquals("25.5 \u20ac", view<TextView>(main, R.id.store_ticket_prize).text.toString())
    }

    // A shop's clerk (a user with the store's loyalty code) reads a gift card's balance, redeems
    // part of it, is refused more than it has left, and sees the store's redemptions
    @Test
    fun aGiftCardIsRedeemedWithinItsBalanceAndListedInTheHistory() {
        val main = mainScreen("pablo@example.com", "secret4")
        openItem(main, "Gift cards")
        assertTrue(AppScreens.until { main.supportFragmentManager.fragments.any { it is GiftVoucherFragment && it.view != null } })
        val screen = DataBindingUtil.getBinding<ScreenGiftCardBinding>(main.supportFragmentManager.fragments.first { it is GiftVoucherFragment }.requireView())!!
        fun redeem(amount: String): String? {
            screen.manualRedemptionButton.performClick()
            screen.code.setText("GV-50")
            screen.buttonGetBalance.performClick()
            assertTrue(AppScreens.until { screen.buttonRedeem.isShown && screen.balance.text.isNotEmpty() })
            screen.amount.setText(amount)
            screen.buttonRedeem.performClick()
            return alert().also { dialog().apply { getButton(DialogInterface.BUTTON_POSITIVE).performClick(); AppScreens.until { !isShowing } } }
        }
        assertEquals(main.getString(R.string.gift_card_redeem_success), redeem("30"))
        assertEquals(20.0, server.voucherBalances["GV-50"]!!.get("balance").asDouble, 0.0)
        assertEquals(main.getString(R.string.gift_card_amount_greater_than_balance), redeem("25"))
        assertEquals(20.0, server.voucherBalances["GV-50"]!!.get("balance").asDouble, 0.0)

        main.onBackPressed()
        screen.redemptionsHistory.performClick()
        assertTrue(AppScreens.describe(main).toString(), shows(main, "30.0 \u20ac"))
    }

    // The lottery asks a user whose email is not validated to validate it; once validated, the
    // lottery read from a scanned code is tried and won
    @Test
    fun aLotteryBehindTheEmailValidationIsCheckedByItsScannedCode() {
        val main = mainScreen("pablo@example.com", "secret4")
        openItem(main, "Lottery")
        assertTrue(AppScreens.until { showing() != null })
        assertTrue(main.supportFragmentManager.fragments.none { it is LotteryFragment })
        // its OK button (the question's second) sends the validation email
        showing()!!.getButton(DialogInterface.BUTTON_NEGATIVE).also { assertEquals(main.getString(R.string.buttons_ok), it.text) }.performClick()
        assertTrue(AppScreens.until { "pablo@example.com" in server.verificationsSent })
        // the link in the email validates it; the app knows at the next sign-in
        server.users["pablo@example.com"]!!.addProperty("email_validated", true)

        val again = mainScreen("pablo@example.com", "secret4")
        openItem(again, "Lottery")
        assertTrue(AppScreens.until { again.supportFragmentManager.fragments.any { it is LotteryFragment && it.view != null } })
        val fragment = again.supportFragmentManager.fragments.first { it is LotteryFragment }
        val screen = DataBindingUtil.getBinding<FragmentLotteryBinding>(fragment.requireView())!!
        val lottery = ViewModelProvider(fragment)[LotteryViewModel::class.java]
        assertEquals(LotteryViewModel.State.START, lottery.state.value)
        screen.buttonCapture.performClick()
        scan(screen.qrCodeView, "WIN42")
        assertTrue(AppScreens.until { lottery.state.value == LotteryViewModel.State.LOTTERY && lottery.lottery.value != null })
        screen.checkLottery.performClick()
        screen.buttonLottery.performClick()
        // the screen shows the check going on for five seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(AppScreens.until { lottery.state.value == LotteryViewModel.State.WINNER })
        assertEquals("A bike", lottery.lotteryWinner.value?.name)
        assertEquals(null, server.lotteries.getAsJsonObject("7").getAsJsonObject("prizes").get("WIN42"))
    }
}
