/*
 * Stores the app configuration as one JSON string under the app_configuration preferences key and
 * decodes it back on read.
 */
package com.zenrezo.core.data.local

import androidx.datastore.preferences.core.stringPreferencesKey
import com.zenrezo.core.data.local.poko.app_config.AppConfigurationLocal
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

// Keeps the last app configuration that the server gave, as JSON
@Singleton
class AppConfigurationLocalDataSource @Inject constructor(private val localDataSource: LocalDataSource) {

    /**
     * Saving replaces any earlier configuration, since every save writes the same key.
     */
    suspend fun save(appConfiguration: AppConfigurationLocal) =
        localDataSource.set(APP_CONFIGURATION_KEY, Json.encodeToString(appConfiguration))

    /**
     * Returns null when nothing was saved; a stored string that no longer fits
     * AppConfigurationLocal makes decodeFromString throw.
     */
    suspend fun get(): AppConfigurationLocal? =
        localDataSource.get(APP_CONFIGURATION_KEY)?.let { Json.decodeFromString<AppConfigurationLocal>(it) }

    companion object {
        val APP_CONFIGURATION_KEY = stringPreferencesKey("app_configuration")
    }
}
