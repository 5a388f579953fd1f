/*
 * Takes a Long and passes it unchanged to getProposalsByCategory, returning the repository's
 * result as Any? from a suspend call.
 */
package com.zenrezo.core.domain.interactors.proposal

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.ProposalRepository
import javax.inject.Inject

class GetProposalUseCase @Inject constructor(
    private val repository: ProposalRepository
) : UseCase<Long, Any?> {
    override suspend fun invoke(param: Long): Any? {
        return repository.getProposalsByCategory(param)
    }
}
