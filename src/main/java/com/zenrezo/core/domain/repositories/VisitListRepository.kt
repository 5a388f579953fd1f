package com.zenrezo.core.domain.repositories

import com.zenrezo.core.data.db.entities.VisitListEntity
import kotlinx.coroutines.flow.Flow

interface VisitListRepository {
    fun getVisitList(): Flow<Any?>
    // Adds the item to the visit list, or takes it out when it is there
    fun manageVisitList(visitList: VisitListEntity): Flow<Any?>
    fun existProposalInVisitList(proposalId: Long): Flow<Any?>
    fun existCommerceInVisitList(commerceId: Long): Flow<Any?>
}
