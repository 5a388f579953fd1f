package com.zenrezo.core.data.repositories

import kotlinx.coroutines.flow.flow

class GetProposalByIdFlow(
    private val repo: ProposalRepositoryImpl,
    private val id: Long
) {
    /**
     * Emits the row returned by removeById, mapped with voting off.
     */
    operator fun invoke() = flow {
        emit(
            repo.proposalDao.removeById(
                id
            )?.toProposal(
                isVoteEnabled = false
            )
        )
    }
}
