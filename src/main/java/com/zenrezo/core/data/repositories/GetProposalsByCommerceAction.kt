/*
 * Returns proposalDao.getById's result for the constructor's commerce, passed as commerceId.
 */
package com.zenrezo.core.data.repositories

class GetProposalsByCommerceAction(
    private val repo: ProposalRepositoryImpl,
    private val commerce: Long
) {
    suspend operator fun invoke() =
        repo.proposalDao.getById(
            commerceId = commerce
        )
}
