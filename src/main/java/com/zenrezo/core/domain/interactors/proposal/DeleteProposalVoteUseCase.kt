/*
 * Removes the user's vote on a proposal by handing the whole Proposal to the repository's
 * deleteProposalVote and returning whatever it answers.
 */
package com.zenrezo.core.domain.interactors.proposal

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.poko.catalog.Proposal
import com.zenrezo.core.domain.repositories.ProposalRepository
import javax.inject.Inject

class DeleteProposalVoteUseCase @Inject constructor(
    private val repository: ProposalRepository
) : UseCase<Proposal, Any?> {
    override suspend fun invoke(param: Proposal): Any? {
        return repository.deleteProposalVote(param)
    }
}
