/*
 * Sets the like status of a proposal: the parameters' status and proposal id go to the
 * repository's updateLikeStatus, status first, and its answer is returned.
 */
package com.zenrezo.core.domain.interactors.proposal

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.parameters.proposal.LikeStatusParameters
import com.zenrezo.core.domain.repositories.ProposalRepository
import javax.inject.Inject

class SetLikeStatusUseCase @Inject constructor(
    private val repository: ProposalRepository
) : UseCase<LikeStatusParameters, Any?> {
    override suspend fun invoke(param: LikeStatusParameters): Any? {
        return repository.updateLikeStatus(param.status, param.proposalId)
    }
}
