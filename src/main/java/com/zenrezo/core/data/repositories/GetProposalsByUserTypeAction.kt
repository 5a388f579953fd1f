/*
 * Looks up the user type by its code, then returns proposalDao.getByCategory for that type's id.
 * The early return yields an empty list without querying proposals.
 */
package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.db.entities.catalog.ProposalLocal

class GetProposalsByUserTypeAction(
    private val repo: ProposalRepositoryImpl,
    private val usertype: String
) {
    suspend operator fun invoke(): List<ProposalLocal> {
        return repo.userTypeDao.findByCode(
            usertype
        ).let {
            // an unknown user type has no proposals
            repo.proposalDao.getByCategory(
                userTypeId = it?.id ?: return emptyList()
            )
        }
    }
}
