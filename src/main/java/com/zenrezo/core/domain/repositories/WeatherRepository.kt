/*
 * Declares one method that gives the centre's weather as a flow of WeatherInfo.
 */
package com.zenrezo.core.domain.repositories

import com.zenrezo.core.domain.poko.weather.WeatherInfo
import kotlinx.coroutines.flow.Flow

interface WeatherRepository {
    fun getWeather(): Flow<WeatherInfo>
}
