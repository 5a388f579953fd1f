package com.zenrezo.core.domain.interactors.visitlist

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.VisitListRepository

import javax.inject.Inject

/**
 * Interactor to find out whether the proposal with the given ID is in the VisitList
 */
class ExistProposalInVisitListUseCase @Inject constructor(private val visitListRepository: VisitListRepository) :
    UseCase<Long, Any?> {

    override suspend fun execute(params: Any?): Any? {
        // The proposal id must arrive as a Long; null or another type throws here.
        val proposalId = (params as Long)
        return visitListRepository.existProposalInVisitList(proposalId)
    }
}
