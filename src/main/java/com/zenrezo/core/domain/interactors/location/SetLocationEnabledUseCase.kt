/*
 * Module-internal use case that forwards a boolean to the repository's bindLocation as its
 * bleStart argument and returns the resulting flow of Unit.
 */
package com.zenrezo.core.domain.interactors.location

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.LocationRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

internal class SetLocationEnabledUseCase @Inject constructor(
    val repository: LocationRepository
) : UseCase<Boolean, Flow<Unit>> {

    override suspend operator fun invoke(params: Boolean) = repository.bindLocation(
        bleStart = params
    )
}
