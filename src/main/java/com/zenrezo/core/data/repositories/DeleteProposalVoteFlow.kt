package com.zenrezo.core.data.repositories

import com.zenrezo.core.domain.poko.catalog.Proposal
import kotlinx.coroutines.flow.flow

class DeleteProposalVoteFlow(
    private val repo: ProposalRepositoryImpl,
    private val proposal: Proposal
) {
    /**
     * Emits Unit only after the network delete returns, and the local row no longer holds the vote;
     * an error reaches the collector.
     */
    operator fun invoke() = flow {
        repo.proposalNetworkDataSource.deleteProposalVote(
            proposal.proposalId
        )
        repo.proposalDao.setVoted(false, proposal.proposalId)

        emit(Unit)
    }
}
