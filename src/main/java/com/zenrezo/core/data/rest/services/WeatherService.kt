/*
 * Fetches the weather for a free-text query.
 */
package com.zenrezo.core.data.rest.services

import com.zenrezo.core.data.rest.responses.weather.WeatherResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherService {

    /**
     * The query is sent as "q".
     */
    @GET("api/weather")
    suspend fun getWeather(@Query("q") query: String): WeatherResponse
}
