/*
 * Forwards a Unit call to getVisitListEvents on the injected repository and returns that value
 * unchanged, typed as Any?.
 */
package com.zenrezo.core.domain.interactors.proposal

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.ProposalRepository
import javax.inject.Inject

class ObserveProposalsUseCase @Inject constructor(
    private val repository: ProposalRepository
) : UseCase<Unit, Any?> {
    override suspend fun invoke(param: Unit): Any? {
        return repository.getVisitListEvents()
    }
}
