/*
 * Declares the source of the app's configuration: two methods, each returning it as a flow.
 */
package com.zenrezo.core.domain.repositories

import com.zenrezo.core.domain.poko.appconfig.AppConfiguration
import kotlinx.coroutines.flow.Flow

interface AppConfigurationRepository {
    fun getAppConfig(): Flow<AppConfiguration>
    fun refreshAppConfig(): Flow<AppConfiguration>
}
