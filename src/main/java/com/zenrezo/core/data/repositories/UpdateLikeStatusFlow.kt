/*
 * Stores the like status for the proposal id in the local table only, then emits Unit; a DAO error
 * reaches the collector instead.
 */
package com.zenrezo.core.data.repositories

import com.zenrezo.core.domain.poko.catalog.Proposal
import kotlinx.coroutines.flow.flow

class UpdateLikeStatusFlow(
    private val repo: ProposalRepositoryImpl,
    private val likeStatus: Proposal.LikeStatus,
    private val id: Long
) {
    operator fun invoke() = flow {
        repo.proposalDao.updateLikeStatus(
            likeStatus,
            id
        )

        emit(Unit)
    }
}
