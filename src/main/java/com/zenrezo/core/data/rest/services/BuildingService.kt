package com.zenrezo.core.data.rest.services

import com.zenrezo.core.data.rest.responses.BuildingResponse
import retrofit2.http.GET

// The centre's buildings, with their zones
interface BuildingService {

    @GET("api/buildings")
    suspend fun getBuildings(): List<BuildingResponse>
}
