package me.melnedor.base.fragments.proposal.ranking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zenrezo.core.domain.poko.catalog.Proposal
import io.nlopez.smartadapters.views.BindableLinearLayout
import me.melnedor.base.databinding.RankingProposalCellBinding

/**
 * Cell view for one proposal of a ranking: its name and its votes. A tap on the vote button is
 * reported as action 0, a tap elsewhere as action 1.
 */
class RankingAdapter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableLinearLayout<Proposal?>(context, attrs, defStyleAttr) {

    private val cell = RankingProposalCellBinding.inflate(LayoutInflater.from(context), this, true)

    override val layoutId: Int
        get() = 0

    override fun bind(proposal: Proposal?) {
        cell.proposalName.text = proposal!!.proposalName
        cell.voteProposalText.text = (proposal.votes ?: 0).toString()
        cell.voteProposal.isSelected = proposal.voted
        cell.voteProposal.setOnClickListener { notifyItemAction(0) }
        cell.rankingRelativeContainer.setOnClickListener { notifyItemAction(1) }
    }
}
