/*
 * A suspend use case with Unit input that returns the repository's getEventProposals result as
 * Any? and adds no logic of its own.
 */
package com.zenrezo.core.domain.interactors.proposal

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.ProposalRepository
import javax.inject.Inject

class LoadProposalsUseCase @Inject constructor(
    private val repository: ProposalRepository
) : UseCase<Unit, Any?> {
    override suspend fun invoke(param: Unit): Any? {
        return repository.getEventProposals()
    }
}
