/*
 * Emits one Boolean: whether any visit-list entry references the given proposal id.
 */
package com.zenrezo.core.data.repositories

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun VisitListRepositoryImpl.existProposalInVisitList(proposalId: Long): Flow<Boolean> = flow {
    emit(visitListDao.getByProposal(proposalId).isNotEmpty())
}
