package com.zenrezo.core.domain.repositories

import com.zenrezo.core.domain.parameters.catalog.CatalogParameters
import kotlinx.coroutines.flow.Flow

interface CatalogRepository {
    // Downloads the catalog into the local storage; emits the download's progress
    fun downloadCatalog(parameters: CatalogParameters): Flow<Any?>
}
