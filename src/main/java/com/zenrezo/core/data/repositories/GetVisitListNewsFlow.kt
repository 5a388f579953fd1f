package com.zenrezo.core.data.repositories

import kotlinx.coroutines.flow.flow

class GetVisitListNewsFlow(
    private val repo: ProposalRepositoryImpl
) {
    operator fun invoke() = flow {
        // Recent rows are mapped with voting off; one emission per collection.
        emit(
            repo.proposalDao.getRecent().map {
                it.toProposal(
                    isVoteEnabled = false
                )
            }
        )
    }
}
