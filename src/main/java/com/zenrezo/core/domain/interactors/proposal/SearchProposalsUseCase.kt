/*
 * Sends the search string straight to searchProposals and returns its result as Any?; the string
 * is not trimmed or checked here.
 */
package com.zenrezo.core.domain.interactors.proposal

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.ProposalRepository
import javax.inject.Inject

class SearchProposalsUseCase @Inject constructor(
    private val repository: ProposalRepository
) : UseCase<String, Any?> {
    override suspend fun invoke(param: String): Any? {
        return repository.searchProposals(param)
    }
}
