/*
 * Thin suspending wrapper that returns the building list straight from BuildingService, without
 * caching or mapping.
 */
package com.zenrezo.core.data.rest.datasources.building

import com.zenrezo.core.data.rest.responses.BuildingResponse
import com.zenrezo.core.data.rest.services.BuildingService

class BuildingDataSource(val service: BuildingService) {

    suspend fun getBuildings(): List<BuildingResponse> = service.getBuildings()
}
