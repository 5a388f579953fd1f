package com.zenrezo.core.domain.interactors.visitlist

import com.zenrezo.core.data.db.entities.VisitListEntity
import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.VisitListRepository

import javax.inject.Inject

/**
 * Interactor class to call the repository method for store an specific VisitList
 */
class SaveVisitList @Inject constructor(private val visitListRepository: VisitListRepository) :
    UseCase<VisitListEntity, Any?> {

    override suspend fun execute(params: Any?): Any? {
        // Only a VisitListEntity is accepted; the Boolean returned is the repository's own save
        // outcome.
        val visitList = (params as VisitListEntity)
        return visitListRepository.manageVisitList(visitList)
    }
}
