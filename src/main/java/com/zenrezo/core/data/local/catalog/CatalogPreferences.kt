/*
 * Holds the injected LocalDataSource together with the string DataStore preference keys for center
 * details, contact data and image values used with that storage. The type alias lets the same
 * class be injected under a second name.
 */
package com.zenrezo.core.data.local.catalog

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.zenrezo.core.data.local.LocalDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CatalogPreferences @Inject constructor(
    val storage: LocalDataSource
) {

    /**
     * The keys live in the companion so they can be used without an instance. Each quoted name
     * identifies the stored entry, so changing one leaves values saved under the old name unread.
     */
    companion object {
        val centerInfo: Preferences.Key<String> = stringPreferencesKey("center_info")
        val appHeaderImage: Preferences.Key<String> = stringPreferencesKey("app_header_image")
        val walletImage: Preferences.Key<String> = stringPreferencesKey("wallet_image")
        val stampImage: Preferences.Key<String> = stringPreferencesKey("stamp_image")
        val centerEmail: Preferences.Key<String> = stringPreferencesKey("center_email")
        val centerAddress: Preferences.Key<String> = stringPreferencesKey("center_address")
        val centerPhone: Preferences.Key<String> = stringPreferencesKey("center_phone")
        val centerWhatsappPhone: Preferences.Key<String> = stringPreferencesKey("center_whatsapp_phone")
        val centerWhatsappMessage: Preferences.Key<String> = stringPreferencesKey("center_whatsapp_message")
        val centerWebUrl: Preferences.Key<String> = stringPreferencesKey("center_web_url")
    }

}

// The same data source under the name that the app's component gives it
typealias CatalogLocalDataSource = CatalogPreferences
