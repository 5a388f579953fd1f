/*
 * Module-internal use case that takes no input and returns the repository's flow of the building
 * list unchanged.
 */
package com.zenrezo.core.domain.interactors.location

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.poko.location.Building
import com.zenrezo.core.domain.repositories.LocationRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

internal class GetBuildingsUseCase @Inject constructor(
    val repository: LocationRepository
) : UseCase<Unit, Flow<List<Building>>> {

    override suspend operator fun invoke(params: Unit) = repository.getBuildings()
}
