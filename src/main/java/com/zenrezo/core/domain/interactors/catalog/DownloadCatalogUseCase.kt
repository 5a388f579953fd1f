package com.zenrezo.core.domain.interactors.catalog

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.parameters.catalog.CatalogParameters
import com.zenrezo.core.domain.repositories.CatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Returns Flow<Unit>: the download gives callers no payload, only a signal when collected.
 */
class DownloadCatalogUseCase @Inject constructor(
    private val repository: CatalogRepository
) : UseCase<CatalogParameters, Flow<Any?>> {

    override suspend operator fun invoke(parameters: CatalogParameters) =
        repository.downloadCatalog(parameters)
}

// The same use case under the name that the app's component gives it
typealias CatalogUseCase = DownloadCatalogUseCase
