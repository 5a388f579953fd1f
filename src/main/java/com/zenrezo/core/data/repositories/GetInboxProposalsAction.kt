/*
 * Returns proposalDao.getUnread's result on each call, with no mapping applied.
 */
package com.zenrezo.core.data.repositories

class GetInboxProposalsAction(
    private val repo: ProposalRepositoryImpl
) {
    suspend operator fun invoke() =
        repo.proposalDao.getUnread()
}
