package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.rest.datasources.building.BuildingDataSource
import com.zenrezo.core.data.rest.responses.BuildingResponse
import com.zenrezo.core.domain.exceptions.AppHandledException
import com.zenrezo.core.domain.poko.location.Building
import com.zenrezo.core.domain.poko.location.Zone2
import com.zenrezo.core.domain.repositories.BuildingRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import retrofit2.HttpException

class BuildingRepositoryImpl @Inject constructor(
    private val networkDataSource: BuildingDataSource
): BuildingRepository {

    /**
     * Gets the buildings from the endpoint. Attempt counts from zero, so there are at most three
     * retries, four requests in all, each remapping the full list.
     */
    override fun getBuilding(): Flow<List<Building>?> = flow<List<Building>?> {
        val response = networkDataSource.getBuildings()
        // An empty list becomes null, so the mapper receives "no buildings" and "no response" the
        // same way.
        val emptyableResponse = response.let {
            if (response.isEmpty()) {
                null
            } else {
                it
            }
        }
        val buildings = BuildingMapper().toDomain(emptyableResponse)
        emit(buildings)
    }.retryWhen { cause, attempt ->
        // Retry only unhandled failures and server errors, at most three times
        cause !is AppHandledException &&
            (cause !is HttpException || cause.code() >= 500) &&
            attempt < 3
    }
}

// The server's buildings as the domain's, each with its zones; a "competition" building is the opposition
class BuildingMapper {
    fun toDomain(remote: List<BuildingResponse>?): List<Building>? = remote?.map { building ->
        Building(
            id = building.id,
            name = building.name,
            latitude = building.latitude,
            longitude = building.longitude,
            radius = building.radius,
            opposition = building.type == "competition",
            zones = building.zones.mapTo(ArrayList()) { zone ->
                Zone2(
                    id = zone.id,
                    sequence = zone.buildingId,
                    code = zone.code
                )
            }
        )
    }
}
