/*
 * Takes no input and returns getUnreadCount's result from the injected repository, widened to
 * Any?, so callers must cast it to use it.
 */
package com.zenrezo.core.domain.interactors.proposal

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.ProposalRepository
import javax.inject.Inject

class GetProposalsUseCase @Inject constructor(
    private val repository: ProposalRepository
) : UseCase<Unit, Any?> {
    override suspend fun invoke(param: Unit): Any? {
        return repository.getUnreadCount()
    }
}
