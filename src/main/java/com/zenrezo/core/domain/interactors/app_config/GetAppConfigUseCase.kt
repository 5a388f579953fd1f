/*
 * Exposes the app configuration as a use case with no input, handing back the configuration
 * repository's flow.
 */
package com.zenrezo.core.domain.interactors.app_config

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.poko.appconfig.AppConfiguration
import com.zenrezo.core.domain.repositories.AppConfigurationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetAppConfigUseCase @Inject constructor(private val appConfigurationRepository: AppConfigurationRepository) :
    UseCase<Unit, Flow<AppConfiguration>> {

    /**
     * Returned as is, with nothing mapped or retried here.
     */
    override suspend operator fun invoke(parameters: Unit) =
        appConfigurationRepository.getAppConfig()
}
