package com.zenrezo.core.domain.interactors.proposal

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.parameters.event.EventParameters
import com.zenrezo.core.domain.repositories.ProposalRepository
import javax.inject.Inject

class ProposalEventUseCase @Inject constructor(
    private val repository: ProposalRepository
) : UseCase<EventParameters, Any?> {
    /**
     * Forwards EventParameters as-is; the result comes back only as Any?, so callers must cast it.
     */
    override suspend fun invoke(param: EventParameters): Any? {
        return repository.addEventToCalendar(param)
    }
}

// The same use case under the name that the app's component gives it
typealias AddEventToCalendarUseCase = ProposalEventUseCase
