/*
 * Fetches the building list, which may be null, by forwarding to the building repository; the use
 * case needs no input and collects nothing itself.
 */
package com.zenrezo.core.domain.interactors.building

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.poko.location.Building
import com.zenrezo.core.domain.repositories.BuildingRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetBuildingUseCase @Inject constructor(
    private val repository: BuildingRepository
) : UseCase<Unit, Flow<List<Building>?>> {

    override suspend operator fun invoke(parameters: Unit) =
        repository.getBuilding()
}
