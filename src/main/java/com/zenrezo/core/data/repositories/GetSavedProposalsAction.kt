/*
 * Returns proposalDao.getSaved's result on each suspend call, with no mapping.
 */
package com.zenrezo.core.data.repositories

class GetSavedProposalsAction(
    private val repo: ProposalRepositoryImpl
) {
    suspend operator fun invoke() =
        repo.proposalDao.getSaved()
}
