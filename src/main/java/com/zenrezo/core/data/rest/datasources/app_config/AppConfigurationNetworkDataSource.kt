package com.zenrezo.core.data.rest.datasources.app_config

import com.zenrezo.core.data.rest.responses.app_config.AppConfigurationResponse
import com.zenrezo.core.data.rest.services.AppConfigurationService

// The app's configuration from the server, for the centre whose id it is given
class AppConfigurationNetworkDataSource(
    val service: AppConfigurationService,
    val noSuccessChange: Int
) {
    suspend fun getAppConfig(): AppConfigurationResponse = service.getAppConfig(noSuccessChange)
}
