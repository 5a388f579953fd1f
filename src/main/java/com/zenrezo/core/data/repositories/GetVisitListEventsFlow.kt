/*
 * Reads the pending rows once per collection and emits them as a single mapped list; an empty
 * table emits an empty list.
 */
package com.zenrezo.core.data.repositories

import kotlinx.coroutines.flow.flow

class GetVisitListEventsFlow(
    private val repo: ProposalRepositoryImpl
) {
    operator fun invoke() = flow {
        // Pending rows are mapped with voting off.
        emit(
            repo.proposalDao.getPending().map {
                it.toProposal(
                    false
                )
            }
        )
    }
}
