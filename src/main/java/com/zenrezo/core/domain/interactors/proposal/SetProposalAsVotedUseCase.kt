/*
 * Records a vote on a proposal by passing the whole Proposal to the repository's
 * setProposalAsVoted and returning the repository's answer unchanged.
 */
package com.zenrezo.core.domain.interactors.proposal

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.poko.catalog.Proposal
import com.zenrezo.core.domain.repositories.ProposalRepository
import javax.inject.Inject

class SetProposalAsVotedUseCase @Inject constructor(
    private val repository: ProposalRepository
) : UseCase<Proposal, Any?> {
    override suspend fun invoke(param: Proposal): Any? {
        return repository.setProposalAsVoted(param)
    }
}
