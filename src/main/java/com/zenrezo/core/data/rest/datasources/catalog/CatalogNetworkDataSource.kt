package com.zenrezo.core.data.rest.datasources.catalog

import com.zenrezo.core.data.rest.responses.catalog.CatalogResponse
import com.zenrezo.core.data.rest.services.CatalogService
import com.zenrezo.core.domain.parameters.catalog.CatalogParameters

/**
 * The catalog of the centre whose id it is given (noSuccessChange), for the app's version (host).
 */
internal class CatalogNetworkDataSource(
    service: CatalogService,
    noSuccessChange: Int,
    host: String
) {
    // The names that the catalog's download reads them by
    val api = service
    val centerCode = noSuccessChange
    val appVersion = host

    suspend fun downloadCatalog(parameters: CatalogParameters): CatalogResponse =
        api.downloadCatalog(centerCode, "and", parameters.order, appVersion, parameters.proposalId)
}
