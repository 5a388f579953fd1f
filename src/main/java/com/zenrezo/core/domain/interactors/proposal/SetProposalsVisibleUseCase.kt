package com.zenrezo.core.domain.interactors.proposal

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.ProposalRepository
import javax.inject.Inject

class SetProposalsVisibleUseCase @Inject constructor(
    private val repository: ProposalRepository
) : UseCase<Boolean, Any?> {
    /**
     * The Boolean goes straight to getProposals as its showAll, so both true and false reach the
     * repository.
     */
    override suspend fun invoke(param: Boolean): Any? {
        return repository.getProposals(param)
    }
}
