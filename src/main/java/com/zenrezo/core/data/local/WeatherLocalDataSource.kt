/*
 * Caches one WeatherLocal as JSON text under a single preferences key through LocalDataSource;
 * each save replaces the previous value.
 */
package com.zenrezo.core.data.local

import androidx.datastore.preferences.core.stringPreferencesKey
import com.zenrezo.core.data.local.poko.weather.WeatherLocal
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Singleton
class WeatherLocalDataSource @Inject constructor(private val localDataSource: LocalDataSource) {
    /**
     * Returns null until a save happens; decoding throws if the stored text no longer fits
     * WeatherLocal.
     */
    suspend fun getWeatherInfo(): WeatherLocal? {
        val temp = localDataSource.get(WEATHER_KEY)
        return if (temp == null) null else Json.decodeFromString(temp)
    }

    // Cached as JSON, for the next start to show at once
    suspend fun saveWeatherInfo(weather: WeatherLocal) = localDataSource.set(WEATHER_KEY, Json.encodeToString(weather))

    companion object {
        val WEATHER_KEY = stringPreferencesKey("weather")
    }
}
