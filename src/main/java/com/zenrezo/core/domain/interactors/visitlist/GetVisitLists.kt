package com.zenrezo.core.domain.interactors.visitlist

import com.zenrezo.core.data.db.entities.VisitListEntity
import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.VisitListRepository

import javax.inject.Inject

/**
 * Interactor to obtain all available VisitList
 */
class GetVisitLists @Inject constructor(private val visitListRepository: VisitListRepository) :
    UseCase<Unit, Any?> {

    /**
     * Callers must pass Unit; the cast below throws for null or any other value.
     */
    override suspend fun execute(params: Any?): Any? {
        // No parameters are needed for this method
        params as Unit
        return visitListRepository.getVisitList()
    }

}
