/*
 * Refreshes the app configuration through its repository and returns the repository's flow of
 * AppConfiguration as is.
 */
package com.zenrezo.core.domain.interactors.app_config

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.poko.appconfig.AppConfiguration
import com.zenrezo.core.domain.repositories.AppConfigurationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class RefreshAppConfigurationUseCase @Inject constructor(private val appConfigurationRepository: AppConfigurationRepository) :
    UseCase<Unit, Flow<AppConfiguration>> {

    /**
     * Overriding invoke is enough: the interface's default execute casts its argument and forwards
     * here.
     */
    override suspend operator fun invoke(parameters: Unit) =
        appConfigurationRepository.refreshAppConfig()
}
