/*
 * Holds an injected WeatherService together with a current-language string that may be null.
 */
package com.zenrezo.core.data.rest.datasources.weather

import com.zenrezo.core.data.rest.services.WeatherService
import javax.inject.Inject
import javax.inject.Named

class WeatherDataSource @Inject constructor(
    val weatherService: WeatherService,
    @Named("currentLanguage") val language: String?
)
