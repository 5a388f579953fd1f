/*
 * Persists the signed-in user's data through LocalDataSource. The user model is stored as a JSON
 * string, and the token, email and two boolean flags each sit under their own key from the
 * companion. saveMe also copies a non-null email to its own key so it can be read without decoding
 * the model. clear wipes the whole DataStore, not just these keys.
 */
package com.zenrezo.core.data.local

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.zenrezo.core.data.local.poko.user.UserLocal
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Singleton
class UserLocalDataSource @Inject constructor(
    val localDataSource: LocalDataSource,
) {
    /**
     * Returns null when nothing is saved; decodeFromString throws if the stored text does not fit
     * UserLocal.
     */
    suspend fun getMe(): UserLocal? {
        val temp = localDataSource.get(USER_MODEL_KEY)
        return if (temp == null) null else Json.decodeFromString(temp)
    }


    /**
     * The model is written before the email; a null email leaves any earlier saved email in place.
     */
    suspend fun saveMe(local: UserLocal) {
        val temp = Json.encodeToString(local)
        localDataSource.set(USER_MODEL_KEY, temp)
        local.email?.let {
            saveEmail(it)
        }
    }

    /**
     * A missing key reads as false; nothing in this class ever sets it.
     */
    suspend fun isExpiredSession(): Boolean =
        localDataSource.get(EXPIRED_SESSION_KEY) ?: false

    suspend fun isForcePasswordChange(): Boolean =
        localDataSource.get(FORCE_PASSWORD_CHANGE_KEY) ?: false

    suspend fun saveToken(token: String) = localDataSource.set(USER_TOKEN_KEY, token)

    private suspend fun saveEmail(userEmail: String) =
        localDataSource.set(USER_EMAIL_KEY, userEmail)

    /**
     * Removes every entry in this DataStore, including the token and email.
     */
    suspend fun clear() {
        localDataSource.dataStore.edit {
            it.clear()
        }
    }

    companion object {
        /**
         * These names identify the stored entries; renaming one leaves data saved under the old
         * name unreachable.
         */
        val USER_MODEL_KEY = stringPreferencesKey("shared_preferences_user_model")
        val USER_EMAIL_KEY = stringPreferencesKey("user_email")
        val USER_TOKEN_KEY = stringPreferencesKey("user_token")
        val EXPIRED_SESSION_KEY = booleanPreferencesKey("expired_session")
        val FORCE_PASSWORD_CHANGE_KEY = booleanPreferencesKey("force_password_change")

        val FB_TOKEN_KEY = stringPreferencesKey("fb_token")
        val GOOGLE_TOKEN_KEY = stringPreferencesKey("google_token")
    }
}
