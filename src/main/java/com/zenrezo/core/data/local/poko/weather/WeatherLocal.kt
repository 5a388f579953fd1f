/*
 * A serializable local record of a location's weather: place, temperature and description.
 */
package com.zenrezo.core.data.local.poko.weather

import kotlinx.serialization.Serializable

@Serializable
data class WeatherLocal(
    val location: String,
    val temp: Double,
    val description: String
)
