/*
 * Decodes two booleans: enabled, and showWeatherEnabled, read from the JSON key showWeather.
 */
package com.zenrezo.core.data.rest.responses.app_config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WelcomeResponse(
    val enabled: Boolean,
    @SerialName("showWeather")
    val showWeatherEnabled: Boolean,
)
