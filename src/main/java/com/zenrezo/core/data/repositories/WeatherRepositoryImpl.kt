/*
 * Exposes the weather as a cold flow whose body is emitWeatherInfo, with failures handed to
 * weatherRetryPredicate to decide on a retry.
 */
package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.local.WeatherLocalDataSource
import com.zenrezo.core.data.rest.datasources.weather.WeatherNetworkDataSource
import com.zenrezo.core.domain.poko.weather.WeatherInfo
import com.zenrezo.core.domain.repositories.WeatherRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen

// The centre's weather: the cached one first, then the server's
class WeatherRepositoryImpl(
    val weatherDataSource: WeatherNetworkDataSource,
    val localDataSource: WeatherLocalDataSource
) : WeatherRepository {

    /**
     * Each collection runs emitWeatherInfo afresh; when it throws, retryWhen passes the cause and
     * attempt number to weatherRetryPredicate and restarts while that returns true, otherwise the
     * error reaches the collector.
     */
    override fun getWeather(): Flow<WeatherInfo> =
        flow { emitWeatherInfo(this@WeatherRepositoryImpl) }.retryWhen { cause, attempt -> weatherRetryPredicate(cause, attempt) }
}
