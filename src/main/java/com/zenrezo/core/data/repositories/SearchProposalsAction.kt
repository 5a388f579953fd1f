/*
 * Returns proposalDao.searchByName's result for the search text given at construction.
 */
package com.zenrezo.core.data.repositories

class SearchProposalsAction(
    private val repo: ProposalRepositoryImpl,
    private val search: String
) {
    suspend operator fun invoke() =
        repo.proposalDao.searchByName(
            name = search
        )
}
