/*
 * Shows one lottery campaign, picked by the campaign id and title in its arguments, and renders
 * LotteryViewModel: its state LiveData starts and stops the QR camera, every decoded QR text goes
 * to readQR, and one-off events from its uiEvents flow become permission checks, dialogs or a
 * browser launch. The arguments must come from prepareBundle before the fragment is shown, because
 * onViewCreated requires a campaign id. The view model is scoped to the fragment and outlives view
 * recreation, while the binding is rebuilt in each onCreateView.
 */
package me.melnedor.base.fragments.action

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.journeyapps.barcodescanner.BarcodeCallback
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import me.melnedor.base.R
import me.melnedor.base.common.PermissionManager
import me.melnedor.base.databinding.FragmentLotteryBinding
import me.melnedor.base.dialogs.DialogWrapper
import me.melnedor.base.fragments.BaseFragment

/**
 * A lottery (a drawer entry): the user reads a lottery's QR code, accepts its terms and tries
 * their luck. What shows follows the view model's state (the binding does that).
 */
@AndroidEntryPoint
class LotteryFragment : Hilt_LotteryFragment() {

    private lateinit var binding: FragmentLotteryBinding
    private lateinit var viewModel: LotteryViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this).get(LotteryViewModel::class.java)
        binding = FragmentLotteryBinding.inflate(inflater, container, false)
        binding.vm = viewModel
        // With the view lifecycle as owner, LiveData bound in the layout updates the views only
        // while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(requireArguments().getString(TITLE))
        // The !! throws if the arguments hold no campaign id, for example when prepareBundle was
        // given null. The second argument is true on a fresh start and false when the fragment is
        // rebuilt from saved state.
        viewModel.loadData(requireArguments().getString(CAMPAIGN_ID)!!, savedInstanceState == null)

        // The camera reads the lottery's QR only while capturing
        viewModel.state.observe(viewLifecycleOwner) {
            if (it == LotteryViewModel.State.CAPTURING) binding.qrCodeView.resume() else binding.qrCodeView.pause()
        }
        viewModel.frontCamera.observe(viewLifecycleOwner) {
            // This sets only the requested id: true asks for camera id 1 and false for camera id
            // 0.
            binding.qrCodeView.barcodeView.cameraSettings.requestedCameraId = if (it) 1 else 0
        }
        // Decoding is continuous, so each QR read while the camera runs goes to readQR, not only
        // the first one.
        binding.qrCodeView.decodeContinuous(BarcodeCallback { result -> viewModel.readQR(result.text) })

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled on stop and
            // starts afresh on the next start, so no dialog is opened for a stopped screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvents.collect { onUIEvent(it) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onPause always pauses the camera, and the state observer does not fire again for an
        // unchanged value, so capture must restart here.
        if (viewModel.state.value == LotteryViewModel.State.CAPTURING) binding.qrCodeView.resume()
    }

    override fun onPause() {
        super.onPause()
        binding.qrCodeView.pause()
    }

    private fun onUIEvent(event: LotteryViewModel.UIEvent) {
        // Without an attached activity the event is dropped, OpenCaptcha included.
        val activity = activity ?: return
        when (event) {
            LotteryViewModel.UIEvent.CheckPermissionsEvent ->
                PermissionManager.checkCameraPermissions(activity, { viewModel.permissionsGranted() })
            is LotteryViewModel.UIEvent.ShowTextTermsEvent ->
                DialogWrapper.showAlertDialog(activity, getString(R.string.lottery_terms_title), event.terms, LotteryClickListener())
            is LotteryViewModel.UIEvent.ShowUrlTermsEvent ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
            LotteryViewModel.UIEvent.TermsNotAcceptedEvent ->
                DialogWrapper.showAlertDialog(activity, R.string.lottery_terms_not_accepted)
            // No captcha service is part of the app: the check goes on as without one
            LotteryViewModel.UIEvent.OpenCaptcha -> viewModel.checkLottery()
            LotteryViewModel.UIEvent.UserDailyLimitReached ->
                DialogWrapper.showAlertDialog(activity, R.string.lottery_daily_limit_reached)
            LotteryViewModel.UIEvent.NoLotteryQrCodeError ->
                DialogWrapper.showAlertDialog(activity, R.string.lottery_no_qr_code)
            LotteryViewModel.UIEvent.NotFoundError ->
                DialogWrapper.showAlertDialog(activity, R.string.lottery_not_found)
        }
    }

    companion object {
        /**
         * These keys are shared by prepareBundle and onViewCreated, so both sides must use the
         * same strings.
         */
        private const val CAMPAIGN_ID = "campaign_id"
        private const val TITLE = "title"

        @JvmStatic
        fun prepareBundle(campaignId: String?, title: String?): Bundle = Bundle().apply {
            putString(CAMPAIGN_ID, campaignId)
            putString(TITLE, title)
        }

        // The terms dialog's button closes it
        @JvmStatic
        fun onDialogClick(dialogInterface: DialogInterface, which: Int) = dialogInterface.dismiss()
    }
}
