package com.zenrezo.core.data.repositories

import com.zenrezo.core.domain.poko.catalog.Proposal
import kotlinx.coroutines.flow.flow

class SetProposalAsVotedFlow(
    private val repo: ProposalRepositoryImpl,
    private val proposal: Proposal
) {
    /**
     * Unit is emitted only after the network call returns without throwing, and the vote is kept on
     * the local row.
     */
    operator fun invoke() = flow {
        repo.proposalNetworkDataSource.setProposalAsVoted(
            proposal.proposalId
        )
        repo.proposalDao.setVoted(true, proposal.proposalId)

        emit(Unit)
    }
}
