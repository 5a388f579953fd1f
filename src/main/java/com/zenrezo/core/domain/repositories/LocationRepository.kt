package com.zenrezo.core.domain.repositories

import com.zenrezo.core.domain.poko.location.Building
import kotlinx.coroutines.flow.Flow

/**
 * The user's location as the location SDK tracks it; its buildings are the SDK's.
 */
interface LocationRepository {
    fun getLastInBuilding(): Flow<Building?>
    fun getCurrentZone(): Flow<String?>
    fun bindLocation(bleStart: Boolean): Flow<Unit>
    fun stopLocation(): Flow<Unit>
    fun getLastLocation(): Flow<Any?>
    fun getBuildings(): Flow<List<Building>>
}
