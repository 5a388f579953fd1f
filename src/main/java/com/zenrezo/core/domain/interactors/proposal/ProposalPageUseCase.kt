package com.zenrezo.core.domain.interactors.proposal

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.parameters.ProposalPageParameters
import com.zenrezo.core.domain.repositories.ProposalRepository
import javax.inject.Inject

class ProposalPageUseCase @Inject constructor(
    private val repository: ProposalRepository
) : UseCase<ProposalPageParameters, Any?> {
    /**
     * Unpacks page and query into separate arguments in that order; neither is range-checked or
     * validated here.
     */
    override suspend fun invoke(param: ProposalPageParameters): Any? {
        return repository.proposalPage(param.page, param.query)
    }
}
