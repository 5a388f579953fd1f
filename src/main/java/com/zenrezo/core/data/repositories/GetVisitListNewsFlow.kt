package com.zenrezo.core.data.repositories

import kotlinx.coroutines.flow.flow

class GetVisitListNewsFlow(
    private val repo: ProposalRepositoryImpl
) {
    operator fun invoke() = flow {
        // Recent rows are mapped without updating the badge; one emission per collection.
        emit(
            repo.proposalDao.getRecent().map {
                it.toProposal(
                    shouldUpdateBadge = false
                )
            }
        )
    }
}
