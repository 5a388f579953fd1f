package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.db.entities.VisitListEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Calendar

internal fun VisitListRepositoryImpl.manageVisitList(visitPoint: VisitListEntity): Flow<Unit> = flow {
    //Se asigna la fecha actual
    visitPoint.date = Calendar.getInstance()

    //Si la propuesta ya estaba en la lista se elimina
    visitPoint.proposalId?.let {
        // Toggle: an existing row for this proposal is deleted, otherwise the new entry is
        // inserted.
        visitListDao.getByProposal(it).firstOrNull()?.let { item ->
            visitListDao.delete(item)
        } ?: visitListDao.insert(visitPoint) // la insertamos por que no estaba previamente
    }
    //Si el comercio ya estaba en la lista se elimina
    visitPoint.commerceId?.let {
        visitListDao.getByCommerce(it).firstOrNull()?.let { item ->
            visitListDao.delete(item)
        } ?: visitListDao.insert(visitPoint) // la insertamos por que no estaba previamente
    }

    // Always emits once, even when both ids are null and nothing changes.
    emit(Unit)
}
