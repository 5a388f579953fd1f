/*
 * Emits the cached weather, if any, then fetches fresh weather, saves it to the cache and emits
 * it, so collectors may get a stale value before the current one.
 */
package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.local.poko.weather.WeatherLocal
import com.zenrezo.core.domain.poko.weather.WeatherInfo
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<WeatherInfo>.emitWeatherInfo(repository: WeatherRepositoryImpl) {
    val weatherCached = repository.localDataSource.getWeatherInfo()
    weatherCached?.let {
        emit(
            WeatherInfo(it.location, it.temp, it.description)
        )
    }

    val weatherDataSource = repository.weatherDataSource
    val response =
        weatherDataSource.service.getWeather(
            weatherDataSource.query
        ).let {
            // Only the description of the first weather entry is kept.
            val weatherLocal = WeatherLocal(it.name, it.main.temp, it.weather[0].description)
            // Cache the latest weather as JSON
            repository.localDataSource.saveWeatherInfo(weatherLocal)
            WeatherInfo(weatherLocal.location, weatherLocal.temp, weatherLocal.description)
        }
    // If the fetch fails, the cached value is the only one emitted.
    emit(response)
}
