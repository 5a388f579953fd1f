/*
 * Hands the Long parameter to getProposalsByCommerce and returns that result as Any?, without
 * validating the id in this class.
 */
package com.zenrezo.core.domain.interactors.proposal

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.ProposalRepository
import javax.inject.Inject

class ProposalDetailsUseCase @Inject constructor(
    private val repository: ProposalRepository
) : UseCase<Long, Any?> {
    override suspend fun invoke(param: Long): Any? {
        return repository.getProposalsByCommerce(param)
    }
}
