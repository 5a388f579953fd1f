/*
 * Loads a campaign's ranking through RankingViewModel and shows it in a RecyclerView of
 * RankingAdapter cells. A new ranking and each search edit both call showProposals, which
 * refilters into shown and redraws the list. Cells report taps to onViewEvent. It either opens a
 * proposal's details or hands vote and delete-vote calls to voteManage, and the ranking is
 * reloaded after either call succeeds.
 */
package me.melnedor.base.fragments.proposal.ranking

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrezo.core.domain.poko.catalog.Proposal
import dagger.hilt.android.AndroidEntryPoint
import io.nlopez.smartadapters.utils.ViewEventListener
import me.melnedor.base.databinding.ScreenRankingBinding
import me.melnedor.base.dialogs.DialogWrapper
import me.melnedor.base.fragments.proposal.ProposalDetailsFragment
import me.melnedor.base.interfaces.FragmentListener

/**
 * The proposals of a voting campaign with their votes, narrowed by the search text. The vote
 * button votes a proposal, or takes the vote back from one already voted.
 */
@AndroidEntryPoint
class RankingFragment : Hilt_RankingFragment(), ViewEventListener<Proposal?> {

    private val viewModel: RankingViewModel by viewModels()
    private lateinit var binding: ScreenRankingBinding
    /**
     * Holds the filtered proposals that the Cells adapter reads by position. It is replaced before
     * each notifyDataSetChanged, so the count and the items stay in step.
     */
    private var shown: List<Proposal> = emptyList()

    companion object {
        private const val TITLE = "title"
        private const val CAMPAIGN_ID = "campaign_id"

        @JvmStatic
        fun prepareBundle(title: String?, campaignId: Long): Bundle =
            Bundle().apply { putString(TITLE, title); putLong(CAMPAIGN_ID, campaignId) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScreenRankingBinding.inflate(inflater, container, false)
        binding.vm = viewModel
        // Ties the layout's bound LiveData to the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.rankingRecycler.layoutManager = LinearLayoutManager(context)
        binding.rankingRecycler.adapter = Cells()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(arguments?.getString(TITLE))
        viewModel.ranking.observe(viewLifecycleOwner) { showProposals() }
        binding.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = showProposals()
        })
        // requireArguments throws IllegalStateException when the fragment has no arguments.
        viewModel.loadRanking(requireArguments().getLong(CAMPAIGN_ID))
    }

    private fun showProposals() {
        // Trimmed and matched ignoring case: a search of " bike " keeps "Mountain Bike". An empty
        // search keeps every proposal, and a missing ranking gives an empty list, which shows
        // noContent.
        val pattern = binding.searchText.text.toString().trim()
        shown = viewModel.ranking.value?.proposals.orEmpty()
            .filter { pattern.isEmpty() || it.proposalName.contains(pattern, ignoreCase = true) }
        binding.noContent.visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
        binding.rankingRecycler.adapter?.notifyDataSetChanged()
    }

    override fun onViewEvent(actionId: Int, item: Proposal?, position: Int, view: View) {
        val proposal = item ?: return
        val locationRequired = viewModel.campaign.value?.locationRequired ?: false
        // Action 1 is a tap outside the vote button. Any other action goes to the voting path
        // below.
        if (actionId == 1) {
            (activity as FragmentListener).launchFragment(
                ProposalDetailsFragment.newInstance(proposal, false, viewModel.canVote(), locationRequired), true, false, 0)
            return
        }
        // Runs after a successful vote or removal. The result is ignored, and the proposal's own
        // campaign id is used, falling back to the argument when it is null.
        val reload = { _: Any? ->
            DialogWrapper.dismissLoadingDialog()
            viewModel.loadRanking(proposal.campaignId ?: requireArguments().getLong(CAMPAIGN_ID))
        }
        val failed = { _: Throwable -> DialogWrapper.dismissLoadingDialog(); Unit }
        // voteManage receives the result of canVote, whether location is needed, and both the vote
        // call and the delete-vote call.
        voteManage(proposal, viewModel.canVote(), locationRequired,
            { coreWrapper().vote(proposal, reload, failed) },
            { coreWrapper().deleteVote(proposal, reload, failed) })
    }

    private inner class Cells : RecyclerView.Adapter<Cells.Cell>() {
        inner class Cell(val cell: RankingAdapter) : RecyclerView.ViewHolder(cell)

        /**
         * Every cell reports its taps to this fragment, whose onViewEvent handles them.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Cell(RankingAdapter(parent.context).apply { setViewEventListener(this@RankingFragment) })

        override fun onBindViewHolder(holder: Cell, position: Int) = holder.cell.bind(shown[position], position)

        override fun getItemCount() = shown.size
    }
}
