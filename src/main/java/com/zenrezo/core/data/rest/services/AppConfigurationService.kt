package com.zenrezo.core.data.rest.services

import com.zenrezo.core.data.rest.responses.app_config.AppConfigurationResponse
import retrofit2.http.GET
import retrofit2.http.Path

// The app's configuration for the centre: its menu, modules and login screen
interface AppConfigurationService {

    @GET("api/centers/{centerId}/app_config")
    suspend fun getAppConfig(@Path("centerId") centerId: Int): AppConfigurationResponse
}
