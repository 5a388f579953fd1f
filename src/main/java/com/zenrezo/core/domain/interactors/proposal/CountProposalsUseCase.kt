/*
 * A suspend use case taking Unit that forwards to getFeaturedProposals on the injected repository
 * and returns its result as Any?.
 */
package com.zenrezo.core.domain.interactors.proposal

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.ProposalRepository
import javax.inject.Inject

class CountProposalsUseCase @Inject constructor(
    private val repository: ProposalRepository
) : UseCase<Unit, Any?> {
    override suspend fun invoke(param: Unit): Any? {
        return repository.getFeaturedProposals()
    }
}
