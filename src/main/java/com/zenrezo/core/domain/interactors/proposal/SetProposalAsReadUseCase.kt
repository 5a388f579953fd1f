/*
 * Marks a proposal as read by handing the Proposal object to the repository's setProposalAsRead.
 * Unlike the other use cases here, it returns Unit, so callers get no result back.
 */
package com.zenrezo.core.domain.interactors.proposal

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.poko.catalog.Proposal
import com.zenrezo.core.domain.repositories.ProposalRepository
import javax.inject.Inject

class SetProposalAsReadUseCase @Inject constructor(
    private val repository: ProposalRepository
) : UseCase<Proposal, Unit> {
	
	override suspend fun invoke(param: Proposal) {
		repository.setProposalAsRead(param)
	}
}
