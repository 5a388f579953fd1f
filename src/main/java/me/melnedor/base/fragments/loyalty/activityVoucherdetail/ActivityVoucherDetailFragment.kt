/*
 * The view model feeds observable vouchers, a voucher balance, a screen state and a flow of UI
 * events, and onViewCreated wires each one to the view. Vouchers fill one SmartAdapter list, a
 * balance fills the movement list and total, and the state decides whether back is intercepted.
 * Taps in a voucher row call back into the view model, which moves the state. onCreateView must
 * set vm on the binding before the layout's expressions run.
 */
package me.melnedor.base.fragments.loyalty.activityVoucherdetail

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
import com.zenrezo.core.domain.poko.campaign.ActivityVoucher
import com.zenrezo.core.domain.poko.campaign.Movement
import com.zenrezo.core.domain.poko.campaign.Voucher
import dagger.hilt.android.AndroidEntryPoint
import io.nlopez.smartadapters.SmartAdapter
import io.nlopez.smartadapters.utils.ViewEventListener
import kotlinx.coroutines.launch
import me.melnedor.base.common.ImageUtils
import me.melnedor.base.databinding.FragmentActivityVoucherDetailBinding
import me.melnedor.base.dialogs.DialogWrapper
import me.melnedor.base.fragments.loyalty.activityVoucherdetail.adapter.GiftVoucherAdapter
import me.melnedor.base.fragments.loyalty.activityVoucherdetail.adapter.VoucherMovementAdapter

/**
 * An activity voucher: the activity (the binding shows it), its vouchers with their QR codes, a
 * voucher's QR zoomed, and a voucher's balance with its movements. Back returns to the vouchers.
 */
@AndroidEntryPoint
class ActivityVoucherDetailFragment : Hilt_ActivityVoucherDetailFragment() {

    private lateinit var binding: FragmentActivityVoucherDetailBinding
    private lateinit var viewModel: ActivityVoucherDetailViewModel
    /**
     * Both adapters are built over these lists. The observers below clear and refill them in
     * place, then notify, instead of assigning new lists.
     */
    private val vouchers = ArrayList<Voucher>()
    private val movements = ArrayList<Movement>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment, so the view model and its state survive the view being
        // recreated but not the fragment being destroyed.
        viewModel = ViewModelProvider(this).get(ActivityVoucherDetailViewModel::class.java)
        binding = FragmentActivityVoucherDetailBinding.inflate(inflater, container, false)
        binding.vm = viewModel
        // Lets the layout's data bindings observe vm with the view's lifecycle, so their updates
        // stop once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the fragment was not built through newInstance; the title then gets null and
        // loadActivity receives null.
        val activityVoucher = requireArguments().getParcelable<ActivityVoucher>(ACTIVITY_VOUCHER)
        setTitle(activityVoucher?.name)

        val vouchersBuilder = SmartAdapter.items(vouchers)
        vouchersBuilder.map(Voucher::class.java, GiftVoucherAdapter::class.java)
        // Rows report taps with GiftVoucherAdapter's action ids, and the voucher passed in is that
        // row's item.
        vouchersBuilder.listener(ViewEventListener<Voucher> { actionId, voucher, _, _ ->
            when (actionId) {
                // A voucher with no code ignores the QR tap. Otherwise the bitmap is set on the
                // zoomed view before zoomQRCode changes the state.
                GiftVoucherAdapter.QR_CLICK -> voucher.code?.let {
                    binding.qrZoomed.setImageBitmap(ImageUtils.generateQRFromString(it, requireContext()))
                    viewModel.zoomQRCode()
                }
                GiftVoucherAdapter.BALANCE_CLICK -> viewModel.showVoucherBalance(voucher)
            }
        })
        // Built once map and listener are set on the builder. vouchers is still empty at this
        // point and fills when the view model emits.
        val vouchersAdapter = vouchersBuilder.recyclerAdapter()
        binding.viewActivityVoucher.layoutManager = LinearLayoutManager(context)
        binding.viewActivityVoucher.adapter = vouchersAdapter
        viewModel.vouchers.observe(viewLifecycleOwner) {
            // Clearing before addAll makes a repeated emission replace the rows instead of
            // appending to them; notifyDataSetChanged then rebinds every row.
            vouchers.clear()
            vouchers.addAll(it)
            vouchersAdapter.notifyDataSetChanged()
        }

        // VoucherMovementAdapter sets no click listeners, so this list's listener is not expected
        // to receive row actions.
        val movementsBuilder = SmartAdapter.items(movements)
        movementsBuilder.map(Movement::class.java, VoucherMovementAdapter::class.java)
        movementsBuilder.listener(VoucherDetailEventListener())
        val movementsAdapter = movementsBuilder.recyclerAdapter()
        binding.viewVoucherMovements.layoutManager = LinearLayoutManager(context)
        binding.viewVoucherMovements.adapter = movementsAdapter
        viewModel.voucherBalance.observe(viewLifecycleOwner) {
            // A balance that prints as 12.5 shows as "12.5 €", and a null balance blanks the
            // total.
            binding.voucherBalanceTotal.text = it.balance?.let { balance -> "$balance \u20ac" } ?: ""
            movements.clear()
            // A null movements list leaves the list empty, and the check below then shows the
            // no-movements label.
            it.movements?.let { list -> movements.addAll(list) }
            movementsAdapter.notifyDataSetChanged()
            binding.noMovements.visibility = if (movements.isEmpty()) View.VISIBLE else View.GONE
        }

        // Back leaves a voucher's balance or zoomed QR for the vouchers
        val onBackPressedCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() = viewModel.toStartView()
        }
        // Tied to the view lifecycle owner, so the callback is removed when the view is destroyed
        // and a recreated view registers a fresh one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        viewModel.state.observe(viewLifecycleOwner) {
            // Enabled in every state except START, so in START the back press goes to the
            // activity's other handlers.
            onBackPressedCallback.isEnabled = it != ActivityVoucherDetailViewModel.State.START
        }
        // Tapping the zoomed QR closes it just as back does.
        binding.qrZoomedContainer.setOnClickListener { viewModel.toStartView() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and begins again when it
            // returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvents.collect {
                    when (it) {
                        ActivityVoucherDetailViewModel.UIEvent.ShowLoading -> DialogWrapper.showLoadingDialog(activity)
                        ActivityVoucherDetailViewModel.UIEvent.HideLoading -> DialogWrapper.dismissLoadingDialog()
                    }
                }
            }
        }
        // Called after every observer and collector is registered, so the first results and
        // loading events already have a receiver.
        viewModel.loadActivity(activityVoucher)
    }

    companion object {
        private const val ACTIVITY_VOUCHER = "activity_voucher"

        fun newInstance(activityVoucher: ActivityVoucher): ActivityVoucherDetailFragment =
            ActivityVoucherDetailFragment().apply {
                // The voucher travels as a Parcelable argument, so it is still there when the
                // system re-creates the fragment.
                arguments = Bundle().apply { putParcelable(ACTIVITY_VOUCHER, activityVoucher) }
            }

        // A movement row reports no action of its own: the screen only lists them
        @JvmStatic
        fun handleViewEvent(actionId: Int, movement: Movement?, position: Int, view: View?) {
        }
    }
}
