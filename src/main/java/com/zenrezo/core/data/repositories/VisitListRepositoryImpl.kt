package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.db.dao.ProposalDao
import com.zenrezo.core.data.db.dao.CommerceDao
import com.zenrezo.core.data.db.dao.VisitPointDao
import com.zenrezo.core.data.db.entities.VisitListEntity
import com.zenrezo.core.domain.repositories.VisitListRepository
import com.zenrezo.core.data.repositories.existCommerceInVisitList as commerceInDatabase
import com.zenrezo.core.data.repositories.existProposalInVisitList as proposalInDatabase
import com.zenrezo.core.data.repositories.getVisitList as visitListFromDatabase
import com.zenrezo.core.data.repositories.manageVisitList as toggleInDatabase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Builds and toggles the visit list from the local database only.
 */
class VisitListRepositoryImpl @Inject constructor(
    internal val visitListDao: VisitPointDao,
    internal val commercesDao: CommerceDao,
    internal val proposalsDao: ProposalDao
) : VisitListRepository {
    // The list as the database keeps it: each item with its commerce or its proposal
    override fun getVisitList(): Flow<Any?> = visitListFromDatabase()

    /**
     * Toggles membership: an item that is on the list is taken out, any other is added with
     * today's date.
     */
    override fun manageVisitList(visitList: VisitListEntity): Flow<Any?> = toggleInDatabase(visitList)

    override fun existProposalInVisitList(proposalId: Long): Flow<Any?> = proposalInDatabase(proposalId)

    override fun existCommerceInVisitList(commerceId: Long): Flow<Any?> = commerceInDatabase(commerceId)
}
