/*
 * Declares one method giving the buildings as a flow, whose list may be null.
 */
package com.zenrezo.core.domain.repositories

import com.zenrezo.core.domain.poko.location.Building
import kotlinx.coroutines.flow.Flow

interface BuildingRepository {
    fun getBuilding(): Flow<List<Building>?>
}
