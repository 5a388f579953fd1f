/*
 * Returns whatever proposalDao.getAll yields, read fresh on each suspend call.
 */
package com.zenrezo.core.data.repositories

class GetEventProposalsAction(
    private val repo: ProposalRepositoryImpl
) {
    suspend operator fun invoke() =
        repo.proposalDao.getAll()
}
