/*
 * Decodes one entry of the weather list in WeatherResponse; every field is required.
 */
package com.zenrezo.core.data.rest.responses.weather

import kotlinx.serialization.Serializable

@Serializable
data class Weather(
    val id: Int,
    val main: String,
    val description: String,
    val icon: String
)
