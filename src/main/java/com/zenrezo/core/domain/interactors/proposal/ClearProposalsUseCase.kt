/*
 * Wraps one repository call as a suspend use case: invoking it with Unit returns whatever
 * getInboxProposals yields, typed as Any?.
 */
package com.zenrezo.core.domain.interactors.proposal

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.ProposalRepository
import javax.inject.Inject

class ClearProposalsUseCase @Inject constructor(
    private val repository: ProposalRepository
) : UseCase<Unit, Any?> {
    override suspend fun invoke(param: Unit): Any? {
        return repository.getInboxProposals()
    }
}
