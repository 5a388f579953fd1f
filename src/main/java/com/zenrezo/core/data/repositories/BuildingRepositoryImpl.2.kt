package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.rest.datasources.building.BuildingNetworkDataSource
import com.zenrezo.core.domain.repositories.BuildingRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen

class BuildingRepositoryImpl @Inject constructor(
    val buildingNetworkDataSource: BuildingNetworkDataSource
): BuildingRepository {

    // OPERATION HELP: this function get the buildings from the endpoint
    override fun getBuilding(): Flow<List<BuildingInfo>?> = flow<List<BuildingInfo>?>{
        val response = buildingNetworkDataSource.getAllBuildings()
        response?.forEach {
            // Changes the response items in place. A retry restarts the whole block and fetches a
            // new list, so the prefix is added only once per item.
            it?.companyLogo = BuildingNetworkDataSource.IMAGE_BASE_URL + it?.companyLogo
        }
        // An empty list becomes null, so the mapper receives "no buildings" and "no response" the
        // same way.
        val emptyableResponse = response?.let {
            if (response.isEmpty()) {
                null
            } else {
                it
            }
        }
        val buildings = BuildingMapper().toDomain(emptyableResponse)
        emit(buildings)
    }.retryWhen { cause, attempt -> getBuildingRetryPredicate().shouldRetryBuilding(cause, attempt)}
}
