package com.zenrezo.core.data.rest

import com.zenrezo.core.data.db.KotlinDatabase
import com.zenrezo.core.data.local.AuthLocalDataSource
import dagger.Lazy
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs every request to the app's server with the user's token, once the user has one. A 401
 * means the session has expired: the stored session and the database are cleared. The app's own
 * headers come from com.zenrezo.core.di.AuthInterceptor.
 */
class AuthInterceptor(
    private val authLocalDataSource: AuthLocalDataSource,
    private val db: Lazy<KotlinDatabase>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        authLocalDataSource.getAccessToken()?.let { request.header("Authorization", "Bearer $it") }
        val response = chain.proceed(request.build())
        if (response.code == 401) {
            authLocalDataSource.clear()
            db.get().clearAllTables()
        }
        return response
    }
}
