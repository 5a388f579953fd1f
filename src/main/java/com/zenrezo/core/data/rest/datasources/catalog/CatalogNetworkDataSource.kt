package com.zenrezo.core.data.rest.datasources.catalog

import com.zenrezo.core.data.rest.responses.catalog.CatalogResponse
import com.zenrezo.core.data.rest.services.CatalogService
import com.zenrezo.core.domain.parameters.catalog.CatalogParameters

/**
 * The catalog of the centre whose id it is given (noSuccessChange), for the app's version (host).
 */
internal class CatalogNetworkDataSource(
    val service: CatalogService,
    val noSuccessChange: Int,
    val host: String
) {
    suspend fun downloadCatalog(parameters: CatalogParameters): CatalogResponse =
        service.downloadCatalog(noSuccessChange, "and", parameters.order, host, parameters.proposalId)
}
