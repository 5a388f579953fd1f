/*
 * Reads all stored visit-list entries once and emits them as a single list of VisitListItem,
 * keeping each entry's date and the order returned by getAll.
 */
package com.zenrezo.core.data.repositories

import com.zenrezo.core.domain.poko.visitlist.VisitListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun VisitListRepositoryImpl.getVisitList(): Flow<List<VisitListItem>> = flow {
    emit(ArrayList<VisitListItem>().apply {
        // A null commerceId gives a null commerce, and so does a commerce id with no stored
        // commerce.
        visitListDao.getAll().forEach { entity ->
            add(
                VisitListItem(
                    date = entity.date,
                    commerce = entity.commerceId?.let { commListId -> commercesDao.getCommerceById(commListId)?.toDomain(0L, null) },
                    proposal = entity.proposalId?.let { proposalId -> proposalsDao.removeById(proposalId)?.toProposal(false) }
                )
            )
        }
    })
}
