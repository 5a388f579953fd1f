/*
 * Holds the numeric readings nested in WeatherResponse; snake_case keys such as feels_like map to
 * camelCase fields, none of which has a default.
 */
package com.zenrezo.core.data.rest.responses.weather

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Main(
    val temp: Double,
    @SerialName("feels_like") val feelsLike: Double,
    @SerialName("temp_min") val tempMin: Double,
    @SerialName("temp_max") val tempMax: Double,
    val pressure: Double,
    val humidity: Double
)
