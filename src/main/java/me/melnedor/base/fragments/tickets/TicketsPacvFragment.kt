/*
 * A form for entering a purchase ticket (code, amount, date and shop) and attaching a photo of it
 * taken with the camera or picked from the gallery, which is then handed to TicketsPacvPresenter
 * for upload. Text watchers, the date listener and the click handler all funnel into
 * isAllFieldsCompleted, which shows the take-photo button only when every field passes validation.
 * The chosen image is kept in finalFile and displayed by checkFile. The save button compresses it
 * and calls the presenter in a fixed order: image, then ticket data, then upload. The presenter
 * answers through the TicketsPacvView callbacks, and the shop is chosen in another fragment that
 * reports back through an EventBus event.
 */
package me.melnedor.base.fragments.tickets

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Parcel
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

import com.zenrezo.core.CoreWrapper
import com.zenrezo.core.domain.poko.campaign.CommerceCampaign
import com.zenrezo.core.domain.poko.ticket.UserStoreTicket
import com.vansuita.pickimage.bundle.PickSetup
import com.vansuita.pickimage.dialog.PickImageDialog
import com.vansuita.pickimage.enums.EPickType

import dagger.hilt.android.AndroidEntryPoint

import id.zelory.compressor.Compressor

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import me.melnedor.base.R
import me.melnedor.base.adapters.ShopsListAdapter
import me.melnedor.base.capture.PreviewFragment
import me.melnedor.base.common.DateUtils
import me.melnedor.base.common.KeyBoardUtils
import me.melnedor.base.common.PermissionManager
import me.melnedor.base.common.bus.CompletedCommerceEntitySelected
import me.melnedor.base.common.resizeIfTooLarge
import me.melnedor.base.common.widgets.LazyDatePicker
import me.melnedor.base.dialogs.DialogWrapper
import me.melnedor.base.interfaces.DateSelectedListener
import me.melnedor.base.interfaces.FragmentListener
import me.melnedor.base.fragments.action.FragmentRunnable
import me.melnedor.base.interfaces.TicketsPacvView
import com.zenrezo.core.domain.poko.catalog.Commerce
import me.melnedor.base.presenters.TicketsPacvPresenter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosts three mutually exclusive panels inside the scroll view: the data form (ticketData), the
 * photo preview with save/back buttons (ticketImagell), and the success panel (ticketDonell). The
 * show* methods toggle them, and the back callback is enabled only while the preview or success
 * panel is showing.
 */
@AndroidEntryPoint
class TicketsPacvFragment: Hilt_TicketsPacvFragment(),
    View.OnClickListener,
    DateSelectedListener,
    TicketsPacvView,
    AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
    protected var adapter: ShopsListAdapter? = null

    /**
     * Root container. It is hidden in OCR mode just before the fragment pops itself off the back
     * stack.
     */
    private lateinit var relativeLayout: RelativeLayout
    private lateinit var ticketAmount: EditText
    private lateinit var ticketCode: EditText
    private lateinit var saveTicketPhoto: Button
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    private lateinit var backTicketPhoto: Button
    private lateinit var ticketDate: LazyDatePicker
    private lateinit var ticketImagell: LinearLayout
    private lateinit var ticketShop: TextView
    private lateinit var ticketTitle: TextView
    private lateinit var ticketImage: ImageView
    private lateinit var takeTicketPhoto: ImageView
    private lateinit var ticketDataSv: ScrollView
    private lateinit var ticketDonell: LinearLayout
    private lateinit var ticketData: LinearLayout
    private lateinit var ticketDoneButton: TextView
    private lateinit var ticketDescription: TextView
    /**
     * Ticket being built. Its date is written by the date listener and clearDate, and the
     * remaining fields are filled by loadTicketData before it goes to the presenter.
     */
    private lateinit var userStoreTicket: UserStoreTicket
    private lateinit var presenter: TicketsPacvPresenter
    private lateinit var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>
    private lateinit var rootView: View

    /**
     * Last date picked or reset to. loadTicketData dereferences it with !!, so it must be non-null
     * by the time the ticket data is loaded.
     */
    private var ticketDateSelected: Date? = null
    /**
     * Completion flags read by isAllFieldsCompleted and onCreateView. Of these, dateComplete and
     * shopSelected are set explicitly, while code and amount are judged from the EditText contents
     * directly.
     */
    private var dateComplete = false
    private var codeCompete = false
    private var shopSelected = false
    private var amountCompleted = false
    /**
     * True while the success panel is showing, so that the next back press clears the whole form
     * instead of only hiding the photo.
     */
    private var send = false
    /**
     * Starts equal to ocrEnable; when true, onCreateView opens the capture dialog immediately.
     * showTicketPhoto resets it so later view recreations do not reopen it.
     */
    private var openCamera = false
    private var dialog: PickImageDialog? = null
    /**
     * Shop delivered by the EventBus subscriber. It is applied to ticketShop the next time the
     * view is created, and loadTicketData reads its id with !!.
     */
    private var store: CommerceCampaign? = null
    private var stores: MutableList<Commerce>? = null
    private var ocrEnable = false
    private var previewOpened = false

    private var campaignId: Long = 0

    /**
     * Image chosen for the ticket, which survives view recreation while other fragments are on
     * top. A null value means no photo is attached, and onCreateView then starts a fresh
     * UserStoreTicket.
     */
    private var finalFile: File? = null

    @Inject
    lateinit var coreWrapper: CoreWrapper

    /**
     * Requires the arguments bundle built by newInstance; without it the !! throws. In OCR mode
     * openCamera is set so the capture dialog opens as soon as the view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments!!.let {
            campaignId = it.getLong(CAMPAIGN_ID)
            ocrEnable = it.getBoolean(OCR_ENABLE)
            openCamera = ocrEnable
        }
    }

    /**
     * Releases the registration made when the shop browser was opened; the isRegistered check
     * avoids unregistering a subscriber that never registered.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When previewOpened is set, the fragment pops the back stack before building its view
        // again.
        if(previewOpened) {
            if (isAdded && activity != null && activity!!.supportFragmentManager != null) {
                activity!!.supportFragmentManager.popBackStack()
            }
        }

        super.setTitle(resources.getString(R.string.title_tickets))

        rootView = inflater.inflate(R.layout.tickets_data_fragment, container, false)
        relativeLayout = rootView.findViewById<RelativeLayout>(R.id.ticket_data_sv)!!
        relativeLayout.setOnClickListener(this)
        presenter = TicketsPacvPresenter(this, campaignId, coreWrapper)

        // The ticket is recreated only when no photo is pending. Returning from the preview or
        // shop browser with a file therefore keeps the data already stored in userStoreTicket.
        if (finalFile == null) {
            userStoreTicket = UserStoreTicket()
        }
        // Created disabled. Once enabled, a back press closes the photo preview; after a
        // successful send it also wipes the form and hides the success panel. The callback
        // disables itself first so the following back press reaches the activity.
        onBackPressedCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                onBackPressedCallback.isEnabled = false
                showTicketPhoto(false)
                if(send) {
                    clearFields()
                    showTakePhoto(false)
                    ticketDonell.visibility = View.GONE
                    send = false
                }
            }
        }
        // Only outside OCR mode is the callback attached, tied to the view lifecycle so it is
        // removed with the view. In OCR mode the back and done buttons pop the fragment instead.
        if (!ocrEnable) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        }


        ticketDataSv = rootView.findViewById<ScrollView>(R.id.tickets_data_sv)!!
        ticketDate = rootView.findViewById<LazyDatePicker>(R.id.ticket_date_la)!!
        ticketDate.setOnClickListener(this)
        ticketTitle = rootView.findViewById<TextView>(R.id.ticket_promo_title)!!
        takeTicketPhoto = rootView.findViewById<ImageView>(R.id.take_foto_button)!!
        takeTicketPhoto.setOnClickListener(this)
        ticketShop = rootView.findViewById<TextView>(R.id.ticket_shop)!!
        ticketShop.setOnClickListener(this)

        saveTicketPhoto = rootView.findViewById<Button>(R.id.save_image_button)!!
        saveTicketPhoto.setOnClickListener(this)

        backTicketPhoto = rootView.findViewById<Button>(R.id.back_image_button)!!
        backTicketPhoto.setOnClickListener(this)


        // Shared by the code and amount fields so that every edit re-runs validation and updates
        // the take-photo button.
        var textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                isAllFieldsCompleted()
            }
        }

        ticketAmount = rootView.findViewById<EditText>(R.id.ticket_amount)!!
        ticketAmount.setOnClickListener(this)
        ticketAmount.addTextChangedListener(textWatcher)

        ticketCode = rootView.findViewById<EditText>(R.id.ticket_code)!!
        ticketCode.setOnClickListener(this)
        ticketCode.addTextChangedListener(textWatcher)

        ticketImage = rootView.findViewById<ImageView>(R.id.ticket_image)!!
        ticketImage.setOnClickListener(this)

        ticketData = rootView.findViewById<LinearLayout>(R.id.ticket_data_ll)!!
        ticketImagell = rootView.findViewById<LinearLayout>(R.id.ticket_image_ll)!!

        ticketDescription = rootView.findViewById<TextView>(R.id.ticket_data_description)!!

        ticketDoneButton = rootView.findViewById<TextView>(R.id.ticket_done_button)!!
        ticketDoneButton.setOnClickListener(this)
        ticketDonell = rootView.findViewById<LinearLayout>(R.id.ticket_done_ll)!!

        // The store may have been set by the EventBus event while the shop browser was on top;
        // this is where it reaches the UI and the completion flags.
        if (store != null) {
            shopSelected = true
            ticketShop.text = store!!.name
        }

        ticketDate.setDateFormat(LazyDatePicker.DateFormat.DD_MM_YYYY)
        ticketDate.setTextColor(resources.getColor(R.color.text_sub))
        // If any field was already filled, the previously chosen date is restored into the
        // recreated picker. Otherwise the picker is reset to today, which also marks the date
        // complete.
        if(codeCompete || shopSelected || amountCompleted || dateComplete) {
            ticketDateSelected?.let {
                ticketDate.date = it
            }
        } else {
            clearDate()
        }

        // The upper bound comes from today, shifted by the negated ticket_min_date resource in
        // Calendar.YEAR units through DateUtils.getCalendar.
        ticketDate.setMaxDate(
            DateUtils.getCalendar(
                Date(),
                resources.getInteger(R.integer.ticket_min_date) * -1,
                Calendar.YEAR
            ).time
        )
        // A full pick stores the date in both the fragment and the ticket and marks it complete.
        // An incomplete entry only re-runs validation and leaves dateComplete as it was.
        ticketDate.setOnDatePickListener(object : LazyDatePicker.OnDatePickListener {
            override fun onDateIncomplete() {
                isAllFieldsCompleted()
            }

            override fun onDatePick(date: Date) {
                ticketDateSelected = date
                userStoreTicket.date = DateUtils.getCalendar(date)
                dateComplete = true
                isAllFieldsCompleted()
            }
        })


        // In OCR mode the form is hidden and the capture dialog opens at once.
        if (openCamera) {
            openCaptureDialog()
            ticketData.visibility = View.GONE
        }

        // Shows a photo carried over from before the view was recreated, or resets the photo UI
        // when there is none.
        checkFile(finalFile)
        // The gallery result is copied into a cache file before being shown, so later steps
        // (compression, upload) work on a plain File rather than the content URI. A null URI, a
        // null uri.path or a null stream does nothing, and an IOException is only logged.
        pickMedia =
            registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                getActivityContext()?.let { context ->
                    if (uri != null) {
                        uri.path?.let { path ->
                            try {
                                context.contentResolver.openInputStream(uri)?.use { inputStream ->
                                    val tempFile =
                                        createTempFileFromInputStream(inputStream, context)
                                    checkFile(tempFile) // Esto muestra la imagen en la vista
                                    finalFile = tempFile // ¡Actualiza la referencia global!
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }

        return rootView
    }

    /**
     * With a file, the image is decoded, passed through resizeIfTooLarge(512, 1024) and shown in
     * the preview panel, and back is enabled to close it. With null, the form is returned to its
     * pre-photo state: the date is reset unless a shop is chosen, validation is re-run and the
     * sent state is cleared.
     */
    fun checkFile(file: File?) {
        if (file != null) {
            // Establezco la imagen
            var bitmap = BitmapFactory.decodeFile(file.path).resizeIfTooLarge(
                512,
                1024
            )
            ticketImage.setImageBitmap(bitmap)
            showTicketPhoto(true)
            onBackPressedCallback.isEnabled = true
        } else {
            showTakePhoto(false)
            if(!shopSelected) {
                clearDate()
            }
            isAllFieldsCompleted()
            send = false
            onBackPressedCallback.isEnabled = false
        }
    }

    /**
     * Streams the input into a new "selectedImage*.jpg" file in the app cache, 1024 bytes at a
     * time, until read returns -1. Closing the input stream is left to the caller's use block.
     */
    private fun createTempFileFromInputStream(inputStream: InputStream, context: Context): File {
        val tempFile = File.createTempFile("selectedImage", ".jpg", context.cacheDir)
        FileOutputStream(tempFile).use { outputStream ->
            val buffer = ByteArray(1024)
            var length: Int
            while (inputStream.read(buffer).also { length = it } != -1) {
                outputStream.write(buffer, 0, length)
            }
        }
        return tempFile
    }

    /**
     * Outside OCR mode the form values are copied into the ticket before the camera flow leaves
     * this screen. The permission check is given FragmentRunnable(this, 1) and a
     * TicketsPacvRunner, and the keyboard is closed.
     */
    private fun continueToCapture(openCamera: Boolean) {
        if (!openCamera) {
            loadTicketData()
        }
        PermissionManager.checkCameraPermissions(
            requireActivity(), FragmentRunnable(this, 1),
            TicketsPacvRunner()
        )
        KeyBoardUtils.dismiss(rootView)
    }

    /**
     * Single gate for the take-photo button. The decimals check runs before the amount check, so
     * "12,345" (12.345, scale 3) shows the two-decimals error, "0" shows the amount error,
     * "10000,01" shows the over-limit error, and "15,50" (15.5) enables the photo button. Any
     * empty field, an incomplete date or no shop hides the button.
     */
    fun isAllFieldsCompleted() {
        ticketCode.text?.let { codeText ->
            ticketAmount.text?.let { amountText ->
                if (dateComplete && shopSelected && ticketCode.text.toString()
                        .isNotEmpty() && ticketAmount.text.toString().isNotEmpty()
                ) {
                    try {
                        // Convertir texto a número
                        val amount = ticketAmount.text.toString()
                            .replace(",", ".")
                            .toDouble()

                        val isValid = isValidAmount(amount)
                        val hasValidDecimals = hasValidDecimals(amount)

                        if (hasValidDecimals) {
                            if (isValid) {
                                // hideAmountError itself shows the photo button, so the over-limit
                                // branch below must run after it to hide the button again.
                                hideAmountError()

                                // The limit is inclusive: exactly 10000.0 passes.
                                if (amount > MAX_TICKET_AMOUNT) {
                                    showTicketAmountMoreFourDigitsError()
                                    showTakePhoto(false)
                                } else {
                                    hideTicketAmountMoreFourDigitsError()
                                    showTakePhoto(true)
                                }
                            } else {
                                showAmountError()
                                showTakePhoto(false)
                            }
                        } else {
                            showMoreThanTwoDecimalsError()
                            showTakePhoto(false)
                            return
                        }

                    } catch (e: NumberFormatException) {
                        // Manejar caso de texto inválido (ej: "abc")
                        showAmountError()
                        showTakePhoto(false)
                    }
                } else {
                    showTakePhoto(false)
                }
            } ?: run {
                showTakePhoto(false)
            }
        } ?: run {
            showTakePhoto(false)
        }
    }

    /**
     * Strictly positive and at most two decimals; a negative amount or zero is rejected here.
     */
    private fun isValidAmount(amount: Double): Boolean {
        return amount > 0 && hasValidDecimals(amount)
    }

    /**
     * BigDecimal.valueOf goes through Double.toString, so 15.5 has scale 1 and 0.1 has scale 1,
     * whereas the binary expansion would give dozens of digits. A whole number such as 10.0 has
     * scale 1, and 0.001 has scale 3 and fails.
     */
    private fun hasValidDecimals(amount: Double): Boolean {
        // Conversión segura sin errores de precisión
        return BigDecimal.valueOf(amount).scale() <= 2
    }

    /**
     * Copies the form into userStoreTicket and passes it to the presenter. A non-numeric amount
     * shows the error and stops before the presenter is called. store and ticketDateSelected must
     * already be non-null, because both are dereferenced with !!.
     */
    private fun loadTicketData() {
        var isValid = true

        userStoreTicket.number = ticketCode
            .text.toString().trim()

        val amountText = ticketAmount.text.toString().replace(",", ".").trim()
        try {
            userStoreTicket.totalAmount = amountText.toDouble()
        } catch (e: NumberFormatException) {
            showAmountError()
            isValid = false
        }

        if (!isValid) {
            return
        }

        userStoreTicket.commerceId = store!!.id
        userStoreTicket.campaignId = campaignId
        userStoreTicket.date = DateUtils.getCalendar(ticketDateSelected!!)

        presenter.setUserTicketData(userStoreTicket)
    }

    /**
     * Resets every field. The date goes back to today and dateComplete stays true (via clearDate),
     * while the shop and the pending image are dropped.
     */
    private fun clearFields() {
        clearDate()
        ticketAmount.setText("")
        ticketShop.setText("")
        shopSelected = false
        store = null
        clearCode()
        finalFile = null
    }

    /**
     * Clearing the error also shows the photo button, which isAllFieldsCompleted may override
     * immediately afterwards.
     */
    override fun hideAmountError() {
        ticketAmount.error = null
        showTakePhoto(true)
    }

    override fun showAmountError() {
        ticketAmount.error = resources.getString(R.string.user_ticket_amount_error)
        showTakePhoto(false)
    }

    /**
     * Sets only the message; callers hide the photo button themselves.
     */
    override fun showMoreThanTwoDecimalsError() {
        ticketAmount.error = resources.getString(R.string.user_ticket_more_two_decimals_error)
    }

    override fun showTicketAmountMoreFourDigitsError() {
        ticketAmount.error =
            resources.getString(R.string.user_ticket_amount_more_four_digits_error)
    }

    override fun hideTicketAmountMoreFourDigitsError() {
        ticketAmount.error = null
    }

    /**
     * Camera-only picker. The returned bitmap is shown, re-encoded as JPEG at quality 100 over the
     * file at the result's path, and that file is handed to the presenter. Write errors are logged
     * and the presenter still receives the file. The dialog is dismissed on both pick and cancel.
     */
    override fun openCamera() {
        val pickSetup = PickSetup().setPickTypes(EPickType.CAMERA)
        dialog = PickImageDialog.build(pickSetup)
            .setOnPickResult { pickResult ->
                ticketImage.setImageBitmap(pickResult.bitmap)
                val destination = File(
                    pickResult
                        .path
                )
                var out: OutputStream? = null
                try {
                    out = BufferedOutputStream(
                        FileOutputStream(
                            destination
                        )
                    )
                    pickResult.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.close()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                presenter.checkTicketImage(destination)
                dialog?.dismiss()
            }
            .setOnPickCancel {
                dialog?.dismiss()
            }

        dialog?.show(requireActivity().supportFragmentManager)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ticket_shop -> {

                KeyBoardUtils.dismiss(v)

                // Unregistering first prevents a double registration, which EventBus rejects with
                // an exception. The subscription then stays alive while the shop browser is on
                // top, so its selection event reaches this fragment.
                if (EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().unregister(this)
                }
                EventBus.getDefault().register(this)

                (activity as FragmentListener).launchFragment(
                    ShopBrowserFragment.newInstance(campaignId), true, false, 0)
            }

            R.id.ticket_data_sv -> {
                KeyBoardUtils.dismiss(v)
            }

            R.id.ticket_date_la -> {
                isAllFieldsCompleted()
            }

            // Closes the success panel and resets the form for another ticket. In OCR mode the
            // fragment also leaves the screen.
            R.id.ticket_done_button -> {
                showTicketPhoto(false)
                clearFields()
                ticketDonell.visibility = View.GONE
                onBackPressedCallback.isEnabled = false
                if (ocrEnable) {
                    relativeLayout.visibility = View.GONE
                    if (isAdded && activity != null && activity!!.supportFragmentManager != null) {
                        activity!!.supportFragmentManager.popBackStack()
                    }
                }
            }

            // Compression replaces finalFile only on success. If it fails, or finalFile is null
            // and the !! throws, the exception is caught and the previous value is used. The
            // presenter calls must stay in this order (image, then ticket data, then upload) so
            // the upload sees both.
            R.id.save_image_button -> {
                showLoadingDialog()
                try {
                    finalFile = Compressor(requireContext()).compressToFile(finalFile!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                presenter.checkTicketImage(finalFile)
                presenter.setUserTicketData(userStoreTicket)
                presenter.uploadTicketData(ocrEnable)
            }

            // Discards the photo, which clears finalFile through showTicketPhoto, and returns to
            // the form with validation re-run. In OCR mode the fragment pops itself instead.
            R.id.back_image_button -> {
                showTicketPhoto(false)
                onBackPressedCallback.isEnabled = false
                isAllFieldsCompleted()
                if (ocrEnable) {
                    relativeLayout.visibility = View.GONE
                    if (isAdded && activity != null && activity!!.supportFragmentManager != null) {
                        activity!!.supportFragmentManager.popBackStack()
                    }
                }
            }

            // Reachable only when isAllFieldsCompleted has made the button visible.
            R.id.take_foto_button -> openCaptureDialog()
        }
    }

    override fun dateSelected(calendar: Calendar) {

    }

    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {

    }

    override fun showLoadingDialog() {

        DialogWrapper.showLoadingDialog(requireActivity())
    }

    override fun hideLoadingDialog() {
        DialogWrapper.dismissLoadingDialog()
    }

    /**
     * Keeps the presenter's shop list and closes the loading dialog opened while it was requested.
     */
    override fun setCommerces(stores: MutableList<Commerce>) {
        hideLoadingDialog()
        this.stores = stores
    }

    override fun onClientError() {
        DialogWrapper.showAlertDialog(
            activity,
            R.string.error_dialog_title, R.string.client_error
        )
    }

    override fun onServerError() {
        DialogWrapper.showAlertDialog(
            activity,
            R.string.error_dialog_title, R.string.unexpected_error
        )
    }

    override fun showErrorFromHttpDialog(statusCode: Int) {

    }

    /**
     * For a duplicate ticket the photo is dropped and only the code and date are reset, while the
     * shop and amount are kept for correction.
     */
    override fun onDniAlreadyTakenError() {
        DialogWrapper.showAlertDialog(
            activity, R.string.info_dialog_title,
            R.string.user_ticket_duplicated_error
        )
        showTicketPhoto(false)
        clearCode()
        clearDate()
        isAllFieldsCompleted()
        onBackPressedCallback.isEnabled = false
    }

    /**
     * Delivered on the main thread while this fragment may have no visible view, so it only stores
     * the shop. onCreateView applies it when the view is recreated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedCompletedStoreDomainSelected(storeSelected: CompletedCommerceEntitySelected) {
        store = storeSelected.commerceEntity
        KeyBoardUtils.dismiss(rootView)
    }

    override fun onScrollStateChanged(absListView: AbsListView, i: Int) {}

    override fun onScroll(absListView: AbsListView, i: Int, i1: Int, i2: Int) {}

    /**
     * Switches between the form and the photo panel and sets the matching background. Clearing
     * previewOpened and openCamera keeps later view recreations from popping the fragment or
     * reopening the capture dialog. Hiding the photo also forgets finalFile, so checkFile on the
     * next recreation resets the UI.
     */
    override fun showTicketPhoto(show: Boolean) {
        previewOpened = false
        openCamera = false
        ticketData.visibility = if (show) View.GONE else View.VISIBLE
        ticketImagell.visibility = if (show) View.VISIBLE else View.GONE
        showTakePhoto(!show)
        ticketDataSv.setBackgroundColor(
            resources.getColor(if (show) R.color.rater_stars else R.color.background_shadow)
        )
        if(show) {
            onBackPressedCallback.isEnabled = false
        } else {
            finalFile = null
        }
    }

    /**
     * Called after a successful upload: shows only the success panel and sets send so that back
     * resets the form.
     */
    override fun showQuestionTicketUpdateDoneDialog() {
        hideLoadingDialog()
        ticketDonell.visibility = View.VISIBLE
        ticketData.visibility = View.GONE
        ticketImagell.visibility = View.GONE
        ticketDataSv.setBackgroundColor(
            resources.getColor(R.color.background_shadow)
        )
        onBackPressedCallback.isEnabled = true
        send = true
    }

    override fun getActivityContext(): Context? {
        return context
    }

    /**
     * A reset sets today's date, not an empty one, re-applies the max-date bound and marks the
     * date complete. The date therefore never blocks validation after a reset.
     */
    private fun clearDate() {
        ticketDateSelected = Date()
        ticketDateSelected?.let {
            ticketDate.setMaxDate(
                DateUtils.getCalendar(
                    it,
                    resources.getInteger(R.integer.ticket_min_date) * -1,
                    Calendar.YEAR
                ).time
            )
            ticketDate.date = it
        }
        userStoreTicket.date = Calendar.getInstance()
        dateComplete = true
    }

    private fun clearCode() {
        ticketCode.setText("")
    }

    private fun showOptionPickerDialog(
        messageId: Int, options: Array<String>,
        dialogClickListener: DialogInterface.OnClickListener
    ) {
        DialogWrapper.showOptionsPickerDialog(
            activity, messageId, options, dialogClickListener
        )
    }

    /**
     * Option 0 (camera) first shows an info alert and proceeds only from its button. Option 1
     * (gallery) stores the form values outside OCR mode and launches the system photo picker for
     * images only.
     */
    private fun openCaptureDialog() {
        showOptionPickerDialog(
            R.string.user_ticket_capture_title, arrayOf(
                getString(R.string.user_ticket_capture_camera),
                getString(R.string.user_ticket_capture_gallery)
            )
        ) { dialog, which ->
            when (which) {
                0 -> DialogWrapper.showAlertDialog(
                    activity, R.string.info_dialog_title,
                    R.string.user_ticket_capture_info,
                    DialogInterface.OnClickListener { _, _ -> continueToCapture(ocrEnable) }
                )

                1 -> {
                    if (!ocrEnable) {
                        loadTicketData()
                    }
                    KeyBoardUtils.dismiss(rootView)
                    val request = PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        .build()
                    pickMedia.launch(request)
                }
            }
        }
    }

    /**
     * The description text and the take-photo button are always in opposite states.
     */
    private fun showTakePhoto(show: Boolean) {
        ticketDescription.visibility = if (show) View.GONE else View.VISIBLE
        takeTicketPhoto.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Opens the preview screen for this campaign. Its callback stores the returned file and shows
     * it through checkFile. The listener must be Parcelable to be passed in, and its parcel
     * methods write nothing.
     */
    private fun launchPreview() {
        (activity as FragmentListener).launchFragment(
            PreviewFragment.newInstance(
                null, resources.getString(
                    R.string.user_ticket_capture_help
                ), campaignId,
                object : PreviewFragment.OnFragmentInteractionListener {
                    override fun onFragmentInteraction(imageFile: File?) {
                        finalFile = imageFile
                        checkFile(finalFile)
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    override fun writeToParcel(dest: Parcel, flags: Int) {

                    }
                }), true, false, 0
        )
    }

    companion object {

        private val QUALITY = 90
        private val CAMPAIGN_ID = "campaign_id"
        private val OCR_ENABLE = "ocr_enable"

        /**
         * Inclusive upper bound for the ticket amount used by isAllFieldsCompleted: 10000.0 passes
         * and 10000.01 is rejected.
         */
        private val MAX_TICKET_AMOUNT = 10000.0

        /**
         * This methods creates a new instance of this element.
         *
         * @param campaignId     the id of the campaign
         *
         * @return a new instance of this element
         */
        @JvmStatic
        fun newInstance(
            campaignId: Long,
            ocrEnable: Boolean
        ): TicketsPacvFragment {
            // The keys written here are the ones read back in onCreate; ocrEnable also decides
            // whether the capture dialog opens at once.
            val args = Bundle()
            args.putLong(CAMPAIGN_ID, campaignId)
            args.putBoolean(OCR_ENABLE, ocrEnable)
            val fragment = TicketsPacvFragment()
            fragment.arguments = args
            return fragment
        }

        // The preview's launch, run from a posted Runnable (FragmentRunnable)
        @JvmStatic
        fun launchPreview(fragment: TicketsPacvFragment) = fragment.launchPreview()

        // The refused camera permission's Runnable (TicketsPacvRunner)
        @JvmStatic
        fun doNothing() {}
    }

}
