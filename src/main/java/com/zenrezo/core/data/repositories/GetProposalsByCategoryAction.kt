/*
 * Returns proposalDao.getByCommerceId's result for the constructor's category, passed as
 * categoryId.
 */
package com.zenrezo.core.data.repositories

class GetProposalsByCategoryAction(
    private val repo: ProposalRepositoryImpl,
    private val category: Long
) {
    suspend operator fun invoke() =
        repo.proposalDao.getByCommerceId(
            categoryId = category
        )
}
