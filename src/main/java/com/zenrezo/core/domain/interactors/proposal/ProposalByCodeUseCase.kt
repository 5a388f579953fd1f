/*
 * Passes its String parameter unchanged to getProposalsByUserType and returns the repository
 * result as Any?, with no check here for empty or blank input.
 */
package com.zenrezo.core.domain.interactors.proposal

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.ProposalRepository
import javax.inject.Inject

class ProposalByCodeUseCase @Inject constructor(
    private val repository: ProposalRepository
) : UseCase<String, Any?> {
    override suspend fun invoke(param: String): Any? {
        return repository.getProposalsByUserType(param)
    }
}
