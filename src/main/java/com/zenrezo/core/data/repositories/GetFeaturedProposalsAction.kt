/*
 * Returns proposalDao.getFavorites' result, read again on every suspend call.
 */
package com.zenrezo.core.data.repositories

class GetFeaturedProposalsAction(
    private val repo: ProposalRepositoryImpl
) {
    suspend operator fun invoke() =
        repo.proposalDao.getFavorites()
}
