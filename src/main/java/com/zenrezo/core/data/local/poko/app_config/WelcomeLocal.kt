/*
 * Serializable config entry with two flags; showWeatherEnabled is read from the showWeather key.
 */
package com.zenrezo.core.data.local.poko.app_config

import dev.drewhamilton.poko.Poko
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Poko
public class WelcomeLocal(
    public val enabled: Boolean,
    @SerialName("showWeather") public val showWeatherEnabled: Boolean,
)
