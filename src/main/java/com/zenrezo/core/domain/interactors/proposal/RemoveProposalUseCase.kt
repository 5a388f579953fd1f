/*
 * A suspend use case that passes its Long to getRankingProposal and returns the repository result
 * as Any?, adding no logic.
 */
package com.zenrezo.core.domain.interactors.proposal

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.ProposalRepository
import javax.inject.Inject

class RemoveProposalUseCase @Inject constructor(
    private val repository: ProposalRepository
) : UseCase<Long, Any?> {
    override suspend fun invoke(param: Long): Any? {
        return repository.getRankingProposal(param)
    }
}
