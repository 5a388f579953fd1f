/*
 * Keeps session data on the device and builds an identifying agent string from device, app and
 * account details. Token, email and the full wipe all go through UserLocalDataSource and its
 * underlying LocalDataSource. runBlocking lets plain callers use the suspending store, but the
 * calling thread waits for each read or write.
 */
package com.zenrezo.core.data.local

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import com.zenrezo.core.data.StringRes
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import java.util.Locale

class AuthLocalDataSource @Inject constructor(
    val userLocalDataSource: UserLocalDataSource,
    @ApplicationContext private val context: Context
) {

    /**
     * Blocks until the store has been emptied, so any read made right after this returns sees
     * nothing left.
     */
    fun clear() {
        runBlocking {
            userLocalDataSource.clear()
        }
    }

    /**
     * Writes under USER_TOKEN_KEY, the same key getAccessToken reads back.
     */
    suspend fun storeAccessToken(token: String) = userLocalDataSource.saveToken(token)

    // Ends the session on this device: the token, the user and every other stored preference
    fun logoutUser() = clear()

    /**
     * Returns null before any token is stored or after clear; the caller's thread blocks while the
     * value is read.
     */
    fun getAccessToken(): String? =
        runBlocking {
            userLocalDataSource.localDataSource.get(UserLocalDataSource.USER_TOKEN_KEY)
        }

    fun getUserAgent(): String {
        val res = context.resources
        val configuration = res.configuration

        val OSversion = android.os.Build.VERSION.RELEASE
        val deviceName = android.os.Build.MANUFACTURER
        val deviceModel = android.os.Build.MODEL
        val deviceLocale = Locale.getDefault()

        val idnext = res.getString(StringRes.hash_tag)

        // Stays null if the package lookup fails, and the format below then prints "null" as the
        // version.
        val AppVersionName =
            try {
                val packageInfo =
                    context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
                packageInfo.versionName
            } catch (exception: PackageManager.NameNotFoundException) {
                exception.printStackTrace()
                null
            }

        val appVersion = AppVersionName
        val lang = configuration.locale
        // Masking keeps only the size bits of screenLayout; any value other than the four named
        // sizes, such as an undefined size, yields "undefined".
        val screenSize = when (configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
            Configuration.SCREENLAYOUT_SIZE_SMALL -> "small"
            Configuration.SCREENLAYOUT_SIZE_NORMAL -> "normal"
            Configuration.SCREENLAYOUT_SIZE_LARGE -> "large"
            Configuration.SCREENLAYOUT_SIZE_XLARGE -> "xlarge"
            else -> "undefined"
        }
        val pixelDensity = res.displayMetrics.density

        // The placeholder is used whenever no email is saved, as before login or after clear; only
        // saveMe writes this key.
        val email = runBlocking {
            userLocalDataSource.localDataSource.get(UserLocalDataSource.USER_EMAIL_KEY) ?: "[not logged user]"
        }

        // The nine values fill the slots in order, so app version "1.2" and Android "13" give
        // "…/1.2 (Android; Android 13; …".
        val useragentSchema = String.format(
            deviceLocale, "%s/%s (Android; Android %s; %s %s; %s; %s; %s; %s)",
            idnext, appVersion, OSversion, deviceName, deviceModel, lang, screenSize, pixelDensity, email
        )

        return useragentSchema
    }

    companion object
}
