package com.zenrezo.core.di

import com.zenrezo.core.data.local.AuthLocalDataSource
import okhttp3.Interceptor
import okhttp3.Response

// Tells the app's server what answers the app reads (JSON) and which app and device ask
class AuthInterceptor(private val authLocalDataSource: AuthLocalDataSource) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("User-Agent", authLocalDataSource.getUserAgent())
            .build()
    )
}
