package com.zenrezo.core.di

import android.content.Context
import com.google.gson.Gson
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.zenrezo.core.data.rest.AuthInterceptor
import com.zenrezo.core.data.rest.EnvironmentManager
import java.util.Locale
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit

object GsonModule {
    @JvmStatic
    fun provideGson(): Gson = Gson()
}

// The server's answers are read as the responses' serializers declare them; unknown keys are skipped
object ConverterModule {
    private val json = Json { ignoreUnknownKeys = true }

    @JvmStatic
    fun provideConverterFactory(): Converter.Factory = json.asConverterFactory("application/json".toMediaType())
}

object NetworkModule {
    // The app's headers first, then the user's session, then the log of the call as sent
    @JvmStatic
    fun provideOkHttpClient(
        interceptor: Interceptor,
        authInterceptor: AuthInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(interceptor)
        .addInterceptor(authInterceptor)
        .addInterceptor(httpLoggingInterceptor)
        .build()
}

object OkHttpModule {
    @JvmStatic
    fun provideOkHttpClient(
        interceptor: Interceptor,
        authInterceptor: AuthInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient = NetworkModule.provideOkHttpClient(interceptor, authInterceptor, httpLoggingInterceptor)
}

/**
 * The app's server: the environment that the profile screen selected, else the resources' base
 * URL. The responses are read by their serializers, whichever converter the caller hands in.
 */
object RetrofitModule {
    @JvmStatic
    fun provideRetrofit(converterFactory: Converter.Factory, okHttpClient: OkHttpClient, context: Context): Retrofit {
        ApiConfig.context = context.applicationContext
        val environment = EnvironmentManager(context)
        return Retrofit.Builder()
            .baseUrl(environment.sharedPreferences.getString("selected_url", environment.defaultUrl) ?: environment.defaultUrl)
            .client(okHttpClient)
            .addConverterFactory(converterFactory)
            .build()
    }

    @JvmStatic
    fun provideRetrofit(gson: Gson, okHttpClient: OkHttpClient, context: Context): Retrofit =
        provideRetrofit(ConverterModule.provideConverterFactory(), okHttpClient, context)
}

object LanguageModule {
    // The device's language, such as "es"
    @JvmStatic
    fun provideCurrentLanguage(): String? = Locale.getDefault().language
}
