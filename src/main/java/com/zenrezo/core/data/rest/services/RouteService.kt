/*
 * Retrofit API that asks for routes near a point, within a date range, for given interests.
 */
package com.zenrezo.core.data.rest.services

import com.zenrezo.core.data.rest.responses.route.GlobalResponse
import retrofit2.http.GET
import retrofit2.http.Query

// Routes through the city's points of interest
interface RouteService {

    /**
     * The dates and interests are passed as text exactly as the caller formats them, and the
     * coordinates as decimal numbers.
     */
    @GET("api/routes")
    suspend fun getRoutes(
        @Query("client_id") clientId: Long,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("from") initialDate: String,
        @Query("to") finalDate: String,
        @Query("interests") interests: String
    ): GlobalResponse
}
