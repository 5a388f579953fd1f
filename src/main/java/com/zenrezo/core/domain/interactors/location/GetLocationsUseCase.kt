/*
 * Module-internal; takes no input and returns the repository's current-zone flow, passing its
 * nullable string through without mapping.
 */
package com.zenrezo.core.domain.interactors.location

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.LocationRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

internal class GetLocationsUseCase @Inject constructor(
    val repository: LocationRepository
) : UseCase<Unit, Flow<String?>> {

    override suspend operator fun invoke(params: Unit) = repository.getCurrentZone()
}
