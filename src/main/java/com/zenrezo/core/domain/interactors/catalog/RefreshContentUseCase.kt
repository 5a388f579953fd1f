/*
 * Downloads the catalog for the given parameters, then runs the user repository's refreshMe, and
 * emits a single Unit once both have finished.
 */
package com.zenrezo.core.domain.interactors.catalog

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.parameters.catalog.CatalogParameters
import com.zenrezo.core.domain.repositories.CatalogRepository
import com.zenrezo.core.domain.repositories.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class RefreshContentUseCase @Inject constructor(
    private val catalogRepository: CatalogRepository,
    private val userRepository: UserRepository
) : UseCase<CatalogParameters, Flow<Unit>> {

    /**
     * Nothing runs until the flow is collected, the values of both steps are discarded, and a
     * failed download skips the user refresh.
     */
    override suspend operator fun invoke(parameters: CatalogParameters) = flow {
        catalogRepository.downloadCatalog(parameters).collect()
        userRepository.refreshMe().collect()
        emit(Unit)
    }
}
