/*
 * Takes no input and returns the flow from the repository's getLastInBuilding, a nullable
 * Building, so callers must handle no building being known.
 */
package com.zenrezo.core.domain.interactors.location

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.poko.location.Building
import com.zenrezo.core.domain.repositories.LocationRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetCurrentLocationUseCase @Inject constructor(
    val repository: LocationRepository
) : UseCase<Unit, Flow<Building?>> {

    override suspend operator fun invoke(params: Unit) = repository.getLastInBuilding()
}
