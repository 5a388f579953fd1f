package com.zenrezo.core.domain.interactors.weather

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.WeatherRepository

import javax.inject.Inject

/**
 * Interactor to obtain the weather information
 */
class GetWeather @Inject constructor(private val repository: WeatherRepository) : UseCase<Unit, Any?> {

    /**
     * Expects Unit as params; null or anything else throws on the cast below.
     */
    override suspend fun execute(params: Any?): Any? {
        // No parameters are needed for this method
        params as Unit
        return repository.getWeather()
    }

}
