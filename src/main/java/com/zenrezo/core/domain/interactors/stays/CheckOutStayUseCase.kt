/*
 * Ends a stay: the Long input is the repository's only check-out argument, and the returned
 * Flow<Unit> goes back to the caller to collect.
 */
package com.zenrezo.core.domain.interactors.stays

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.StaysRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class CheckOutStayUseCase @Inject constructor(
    private val repository: StaysRepository
) : UseCase<Long, Flow<Unit>> {

    override suspend operator fun invoke(input: Long) = repository.checkOut(input)
}
