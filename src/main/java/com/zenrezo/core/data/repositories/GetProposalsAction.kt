/*
 * Returns proposalDao.getHighlighted's result directly on each suspend call, unmapped.
 */
package com.zenrezo.core.data.repositories

class GetProposalsAction(
    private val repo: ProposalRepositoryImpl
) {
    suspend operator fun invoke() =
        repo.proposalDao.getHighlighted()
}
