package com.zenrezo.core.domain.interactors.visitlist

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.VisitListRepository

import javax.inject.Inject

/**
 * Interactor to obtain the VisitList detail information based on it ID
 */
class ExistProposalInVisitListUseCase @Inject constructor(private val visitListRepository: VisitListRepository) :
    UseCase<Long, Any?> {

    override suspend fun execute(params: Any?): Any? {
        // The list id must arrive as a Long; null or another type throws here.
        val idList = (params as Long)
        return visitListRepository.existProposalInVisitList(idList)
    }
}
