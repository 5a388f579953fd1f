/*
 * Lists the inbox proposals and carries out the taps their cells report. onViewCreated observes
 * the view model's loading flag and proposal list, then asks it to load. Each list that arrives
 * replaces the proposals field, which the inner adapter reads for its count and rows. Every cell
 * has this fragment as its listener, so a tap reaches onViewEvent as an action code plus the
 * proposal.
 */
package me.melnedor.base.fragments.inbox

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrezo.core.CoreWrapper
import com.zenrezo.core.data.db.entities.FeedbackType
import com.zenrezo.core.domain.poko.catalog.Proposal
import dagger.hilt.android.AndroidEntryPoint
import io.nlopez.smartadapters.utils.ViewEventListener
import javax.inject.Inject
import me.melnedor.base.R
import me.melnedor.base.common.FullScreenImage
import me.melnedor.base.common.IntentUtils
import me.melnedor.base.databinding.ScreenInboxBinding
import me.melnedor.base.dialogs.DialogWrapper
import me.melnedor.base.fragments.commercesMap.CommercesMapFragment
import me.melnedor.base.fragments.proposal.CommerceProposalsListFragment
import me.melnedor.base.fragments.proposal.ProposalDetailsFragment
import me.melnedor.base.interfaces.FragmentListener

/**
 * The user's inbox: the proposals sent to it, one InboxAdapter cell each. A cell reports taps by
 * action code (see InboxAdapter.bind) and this screen carries them out.
 */
@AndroidEntryPoint
class InboxFragment : Hilt_InboxFragment(), ViewEventListener<Proposal?> {

    @Inject
    lateinit var coreWrapper: CoreWrapper

    private val viewModel: InboxViewModel by viewModels()
    private lateinit var binding: ScreenInboxBinding
    private var proposals: List<Proposal> = emptyList()

    companion object {
        /**
         * Posted on the main thread once the inbox list is shown: closes the loading dialog.
         */
        @JvmStatic
        fun runTask() {
            DialogWrapper.dismissLoadingDialog()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScreenInboxBinding.inflate(inflater, container, false)
        // Giving the binding the view's lifecycle lets the layout's expressions on vm follow
        // LiveData changes only while the view exists.
        binding.vm = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewInboxRecycler.layoutManager = LinearLayoutManager(context)
        binding.viewInboxRecycler.adapter = CellsAdapter()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.menu_notifications)
        // Only true is acted on: a false value does not close the dialog. Closing is left to the
        // task posted after each list arrives (see runTask).
        viewModel.showLoading.observe(viewLifecycleOwner) { loading ->
            if (loading) DialogWrapper.showLoadingDialog(requireActivity())
        }
        viewModel.proposals.observe(viewLifecycleOwner) { list ->
            proposals = list
            binding.noContent.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            binding.viewInboxRecycler.adapter?.notifyDataSetChanged()
            // Posting defers the task until the main thread has finished its current work, instead
            // of running it inside this observer.
            Handler(Looper.getMainLooper()).post(InboxFragmentRunner())
        }
        viewModel.loadProposals()
    }

    override fun onViewEvent(actionId: Int, item: Proposal?, position: Int, view: View) {
        // A null item ends the event with no action.
        val proposal = item ?: return
        val commerce = proposal.commerce
        when (actionId) {
            1 -> FullScreenImage.zoomImageFromThumb(view.findViewById<ImageView>(R.id.box_image), binding.zoomedImage) {}
            // Without a commerce, the center's phone is fetched through a callback and called once
            // it arrives.
            2 -> if (commerce != null) IntentUtils.call(context, commerce.phone)
                 else coreWrapper.getCenterPhone { phone -> IntentUtils.call(context, phone) }
            // The SHARE feedback is sent before the chooser opens. The proposal name is both the
            // shared text and the chooser's title.
            3 -> {
                coreWrapper.sendFeedback(FeedbackType.SHARE, proposal.proposalId.toString())
                val share = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, proposal.proposalName)
                startActivity(Intent.createChooser(share, proposal.proposalName))
            }
            // The calendar event spans validFrom to validTo in milliseconds, with the center name
            // taken from resources.
            4 -> coreWrapper.addCalendarEvent(proposal.validFrom.timeInMillis, proposal.validTo.timeInMillis,
                proposal.proposalName, proposal.information, getString(R.string.center_name), null, null)
            // Without a commerce, the first of the center's WhatsApp numbers is used with no
            // message; a null list passes a null number.
            5 -> {
                coreWrapper.sendFeedback(FeedbackType.WHATSAPP, proposal.proposalId.toString())
                if (commerce != null) IntentUtils.sendWhatsApp(context, commerce.whatsappPhone, commerce.whatsappMessage)
                else coreWrapper.getCenterWhatsappPhones { phones -> IntentUtils.sendWhatsApp(context, phones?.get(0), null) }
            }
            6 -> viewModel.setLikeStatus(proposal, Proposal.LikeStatus.LIKE)
            7 -> viewModel.setLikeStatus(proposal, Proposal.LikeStatus.DISLIKE)
            // Codes 8 and 11 need a commerce and do nothing without one. Codes 9 and 10 open the
            // same details screen.
            8 -> if (commerce != null) launch(CommerceProposalsListFragment.newInstance(commerce))
            9, 10 -> launch(ProposalDetailsFragment.newInstance(proposal, false, false, false))
            11 -> if (commerce != null) launch(CommercesMapFragment().apply {
                arguments = CommercesMapFragment.prepareBundle(null, commerce.name, commerce.id)
            })
        }
    }

    /**
     * The host activity must implement FragmentListener; any other activity makes this cast throw
     * ClassCastException.
     */
    private fun launch(fragment: androidx.fragment.app.Fragment) {
        (activity as FragmentListener).launchFragment(fragment, true, false, 0)
    }

    /**
     * Rows come from the fragment's proposals field, so that field must be replaced before the
     * adapter is notified.
     */
    private inner class CellsAdapter : RecyclerView.Adapter<CellsAdapter.Cell>() {
        inner class Cell(val cell: InboxAdapter) : RecyclerView.ViewHolder(cell)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Cell {
            val cell = InboxAdapter(parent.context)
            /**
             * Each new cell reports its taps to this fragment's onViewEvent.
             */
            cell.setViewEventListener(this@InboxFragment)
            return Cell(cell)
        }

        override fun onBindViewHolder(holder: Cell, position: Int) {
            holder.cell.bind(proposals[position], position)
        }

        override fun getItemCount(): Int = proposals.size
    }
}
