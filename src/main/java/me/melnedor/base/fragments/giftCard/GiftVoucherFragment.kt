/*
 * Renders GiftVoucherViewModel's LiveData into the binding and turns its uiEvents flow into
 * dialogs, permission checks and state changes. The view model owns the state. The fragment runs
 * the QR camera only in CAPTURING, feeds decoded codes back through readQR, and passes raw field
 * text to onGetBalancePressed and onRedeemPressed, where it is checked. The redemption history is
 * copied into a list the fragment owns behind a SmartAdapter. Back presses go to backState only
 * while the view model enables that.
 */
package me.melnedor.base.fragments.giftCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.zenrezo.core.domain.poko.campaign.HistoryMovement
import dagger.hilt.android.AndroidEntryPoint
import io.nlopez.smartadapters.SmartAdapter
import kotlinx.coroutines.launch
import me.melnedor.base.R
import me.melnedor.base.common.PermissionManager
import me.melnedor.base.databinding.ScreenGiftCardBinding
import me.melnedor.base.dialogs.DialogWrapper
import me.melnedor.base.fragments.giftCard.adapter.GiftVoucherHistoryMovementAdapter

/**
 * The gift card screen (a drawer entry): a card's balance looked up by its code, typed or read
 * from its QR, a redemption of part of it, and the history of the user's redemptions. Which part
 * shows follows the view model's state (the binding does that).
 */
@AndroidEntryPoint
class GiftVoucherFragment : Hilt_GiftVoucherFragment() {

    private lateinit var binding: ScreenGiftCardBinding
    private lateinit var viewModel: GiftVoucherViewModel
    /**
     * This list backs the history adapter, which keeps this instance, so updates change it in
     * place.
     */
    private val history = ArrayList<HistoryMovement>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is scoped to the fragment and survives view recreation, so only the
        // binding is rebuilt.
        viewModel = ViewModelProvider(this).get(GiftVoucherViewModel::class.java)
        binding = ScreenGiftCardBinding.inflate(inflater, container, false)
        binding.vm = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike the lottery screen, missing arguments or a missing title give a null title rather
        // than an exception.
        setTitle(arguments?.getString(TITLE))

        // Back leaves a section for the main one while the view model says so
        val onBackPressedCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() = viewModel.backState()
        }
        // The callback is registered against the view lifecycle, so it is removed when the view is
        // destroyed and a rebuilt view never adds a second one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        viewModel.getOnBackPressedEnable().observe(viewLifecycleOwner) { onBackPressedCallback.isEnabled = it }

        binding.buttonGetBalance.setOnClickListener { viewModel.onGetBalancePressed(binding.code.text.toString()) }
        // All three values go as raw text, the balance being whatever the lookup observer below
        // last wrote into its field. Parsing and checks happen in the view model.
        binding.buttonRedeem.setOnClickListener {
            viewModel.onRedeemPressed(binding.amount.text.toString(), binding.balance.text.toString(), binding.code.text.toString())
        }
        viewModel.getGiftVoucherCode().observe(viewLifecycleOwner) { binding.code.setText(it) }
        viewModel.getVoucherBalance().observe(viewLifecycleOwner) {
            // A lookup with no balance shows empty text in both the field and the
            // remaining-balance label.
            val balance = it.balance?.toString() ?: ""
            binding.balance.setText(balance)
            binding.manualRedeemRemainingBalance.text = balance
        }

        val adapterBuilder = SmartAdapter.items(history)
        adapterBuilder.map(HistoryMovement::class.java, GiftVoucherHistoryMovementAdapter::class.java)
        adapterBuilder.listener(GiftVoucherViewEventListener())
        val adapter = adapterBuilder.recyclerAdapter()
        binding.redemptionsHistoryRecycler.layoutManager = LinearLayoutManager(context)
        binding.redemptionsHistoryRecycler.adapter = adapter
        viewModel.getHistoryMovement().observe(viewLifecycleOwner) {
            history.clear()
            history.addAll(it)
            adapter.notifyDataSetChanged()
            // An empty history shows the noHistory view with no rows, and one or more movements
            // hide it.
            binding.noHistory.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }

        // The camera reads the card's QR only while capturing
        viewModel.getState().observe(viewLifecycleOwner) {
            if (it == GiftVoucherViewModel.State.CAPTURING) binding.qrCodeView.resume() else binding.qrCodeView.pause()
        }
        // Results that arrive after the state has left CAPTURING are ignored and not passed to
        // readQR.
        binding.qrCodeView.decodeContinuous(BarcodeCallback { result ->
            if (viewModel.getState().value == GiftVoucherViewModel.State.CAPTURING) viewModel.readQR(result.text)
        })

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection runs only while the view is STARTED and starts again on each start.
                viewModel.uiEvents.collect { onUIEvent(it) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onPause always pauses the camera, and the state observer stays silent for an unchanged
        // value, so capture restarts here.
        if (viewModel.getState().value == GiftVoucherViewModel.State.CAPTURING) binding.qrCodeView.resume()
    }

    override fun onPause() {
        super.onPause()
        binding.qrCodeView.pause()
    }

    private fun onUIEvent(event: GiftVoucherViewModel.UIEvent) {
        // Without an attached activity the event is dropped, a HideLoadingEvent included.
        val activity = activity ?: return
        when (event) {
            GiftVoucherViewModel.UIEvent.ShowLoadingEvent -> DialogWrapper.showLoadingDialog(activity)
            GiftVoucherViewModel.UIEvent.HideLoadingEvent -> DialogWrapper.dismissLoadingDialog()
            // Unlike the lottery screen, this one also gives PermissionManager a second callback,
            // which calls backState.
            GiftVoucherViewModel.UIEvent.CheckPermissionsEvent ->
                PermissionManager.checkCameraPermissions(activity, { viewModel.permissionsGranted() }, { viewModel.backState() })
            GiftVoucherViewModel.UIEvent.RedeemSuccessEvent -> {
                DialogWrapper.showAlertDialog(activity, R.string.info_dialog_title, R.string.gift_card_redeem_success)
                // backState runs right after the alert is shown, without waiting for the alert to
                // close.
                viewModel.backState()
            }
            GiftVoucherViewModel.UIEvent.GiftCardNotExistEvent ->
                DialogWrapper.showAlertDialog(activity, R.string.error_dialog_title, R.string.gift_card_not_exist)
            GiftVoucherViewModel.UIEvent.RedemptionAmountGreaterThanPurchaseAmountEvent ->
                DialogWrapper.showAlertDialog(activity, R.string.error_dialog_title, R.string.gift_card_amount_greater_than_purchase)
            GiftVoucherViewModel.UIEvent.RedemptionAmountGreaterThanRemainingBalanceEvent ->
                DialogWrapper.showAlertDialog(activity, R.string.error_dialog_title, R.string.gift_card_amount_greater_than_balance)
            GiftVoucherViewModel.UIEvent.VoucherCanNotBeRedeemedInStoreEvent ->
                DialogWrapper.showAlertDialog(activity, R.string.error_dialog_title, R.string.gift_card_not_redeemable_in_store)
            GiftVoucherViewModel.UIEvent.GenericErrorEvent ->
                DialogWrapper.showAlertDialog(activity, R.string.error_dialog_title, R.string.unexpected_error)
        }
    }

    companion object {
        private const val TITLE = "title"

        /**
         * Only the title travels in the arguments; everything else comes from the view model.
         */
        @JvmStatic
        fun prepareBundle(title: String?): Bundle = Bundle().apply { putString(TITLE, title) }

        // A history row reports no action of its own: the screen only lists them
        @JvmStatic
        fun handleViewEvent(actionId: Int, movement: HistoryMovement?, position: Int, view: View?) {
        }
    }
}
