/*
 * Starts a stay by passing the commerce id and the number of people from StayParameters, in that
 * order, to the repository's check-in and returning its Flow<Unit> to the caller.
 */
package com.zenrezo.core.domain.interactors.stays

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.parameters.StayParameters
import com.zenrezo.core.domain.repositories.StaysRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class CheckInStayUseCase @Inject constructor(
    private val repository: StaysRepository
) : UseCase<StayParameters, Flow<Unit>> {

    override suspend operator fun invoke(input: StayParameters) = repository.checkIn(input.commerceId, input.people)
}
