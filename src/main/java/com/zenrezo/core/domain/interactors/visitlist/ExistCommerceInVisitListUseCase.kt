package com.zenrezo.core.domain.interactors.visitlist

import com.zenrezo.core.data.db.entities.VisitListEntity
import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.VisitListRepository

import javax.inject.Inject

/**
 * Interactor to find out whether the commerce with the given ID is in the VisitList
 */
class ExistCommerceInVisitListUseCase @Inject constructor(private val visitListRepository: VisitListRepository) :
    UseCase<Long, Any?> {

    override suspend fun execute(params: Any?): Any? {
        // Callers must pass the id as a Long; null or any other type makes this cast throw.
        val id = (params as Long)
        return visitListRepository.existCommerceInVisitList(id)
    }
}
