/*
 * Takes no input and returns the repository's last-location flow typed as nullable Any, so callers
 * must check or cast each emitted value.
 */
package com.zenrezo.core.domain.interactors.location

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.LocationRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetLocationPermissionUseCase @Inject constructor(
    val repository: LocationRepository
) : UseCase<Unit, Flow<Any?>> {

    override suspend operator fun invoke(params: Unit) = repository.getLastLocation()
}
