package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.rest.datasources.building.BuildingDataSource
import com.zenrezo.core.domain.exceptions.AppHandledException
import com.zenrezo.core.domain.poko.location.Building2
import com.zenrezo.core.domain.poko.location.Zone2
import com.zenrezo.core.domain.repositories.BuildingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import retrofit2.HttpException

class BuildingRepositoryImpl (
    private val buildingNetworkDataSource: BuildingDataSource
): BuildingRepository {

    /**
     * Attempt counts from zero, so there are at most three retries, four requests in all, each
     * remapping the full list.
     */
    override fun getBuilding(): Flow<List<Building2>> = flow {
        val remote = buildingNetworkDataSource.api.getBuildings()
        emit(remote.map { building ->
            Building2(
                id = building.id,
                name = building.name,
                latitude = building.latitude,
                longitude = building.longitude,
                radius = building.radius,
                opposition = building.type == "competition",
                zones = building.zones.map { zone ->
                    Zone2(
                        id = zone.id,
                        sequence = zone.buildingId,
                        code = zone.code
                    )
                }
            )
        })
    }.retryWhen { cause, attempt ->
        // Retry only unhandled failures and server errors, at most three times
        cause !is AppHandledException &&
            (cause !is HttpException || cause.code() >= 500) &&
            attempt < 3
    }
}
