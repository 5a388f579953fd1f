/*
 * Top-level decoded reply that joins a list of Weather entries, a name and one Main block.
 */
package com.zenrezo.core.data.rest.responses.weather

import kotlinx.serialization.Serializable

@Serializable
data class WeatherResponse(
    val weather: List<Weather>,
    val name: String,
    val main: Main
)
