package com.zenrezo.core.data.rest.datasources.weather

import com.zenrezo.core.data.rest.responses.weather.WeatherResponse
import com.zenrezo.core.data.rest.services.WeatherService

// The weather at the place that the query names
class WeatherNetworkDataSource(val service: WeatherService, val query: String) {

    suspend fun getWeather(): WeatherResponse = service.getWeather(query)
}
