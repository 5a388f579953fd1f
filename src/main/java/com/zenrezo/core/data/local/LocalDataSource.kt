/*
 * Wraps one preferences DataStore named app_preferences, so suspend calls read one key's current
 * value or write one key.
 */
package com.zenrezo.core.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

/**
 * The delegate yields a single DataStore per process for this file name, which is why it lives at
 * top level.
 */
private val Context.appDataStore: DataStore<Preferences> by preferencesDataStore(name = "app_preferences")

/**
 * The app's key-value storage (a preferences DataStore), that the other local data sources read
 * and write through.
 */
@Singleton
class LocalDataSource @Inject constructor(@ApplicationContext context: Context) {

    val dataStore: DataStore<Preferences> = context.applicationContext.appDataStore

    // first() takes one snapshot of the preferences and stops collecting; a key never written
    // gives null.
    suspend fun <T> get(key: Preferences.Key<T>): T? = dataStore.data.first()[key]

    // Same as set with the value type fixed to String.
    suspend fun putString(key: Preferences.Key<String>, value: String) = set(key, value)

    suspend fun <T> set(key: Preferences.Key<T>, value: T) {
        // edit applies the change as one atomic update and suspends until it is persisted.
        dataStore.edit { it[key] = value }
    }
}
