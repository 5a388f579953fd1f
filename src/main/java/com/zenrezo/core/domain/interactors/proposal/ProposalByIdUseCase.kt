/*
 * Looks up the given Long id through getProposalById and returns the repository's answer as Any?,
 * so any null result passes straight through.
 */
package com.zenrezo.core.domain.interactors.proposal

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.ProposalRepository
import javax.inject.Inject

class ProposalByIdUseCase @Inject constructor(
    private val repository: ProposalRepository
) : UseCase<Long, Any?> {
    override suspend fun invoke(param: Long): Any? {
        return repository.getProposalById(param)
    }
}
