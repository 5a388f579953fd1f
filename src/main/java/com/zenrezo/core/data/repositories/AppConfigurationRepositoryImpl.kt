package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.local.AppConfigurationLocalDataSource
import com.zenrezo.core.domain.exceptions.AppHandledException
import com.zenrezo.core.domain.poko.appconfig.AppConfiguration
import com.zenrezo.core.domain.repositories.AppConfigurationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import retrofit2.HttpException

class AppConfigurationRepositoryImpl(
    private val appConfigLocalDataSource: AppConfigurationLocalDataSource
) : AppConfigurationRepository {

    /**
     * A retry restarts this whole block, so the cached value is emitted again before each new
     * network attempt.
     */
    override fun getAppConfig(): Flow<AppConfiguration> = flow {
        // The cached config, if present, is emitted first, so collectors get a value before the
        // network answers.
        appConfigLocalDataSource.get()?.let { result -> emit(result.toDomain()) }
        val remoteResult = getAppConfigFromNetwork()
        emit(remoteResult.toDomain())
    }.retryWhen { cause, attempt ->
        // Retry only unhandled failures and server errors, at most three times
        cause !is AppHandledException &&
            (cause !is HttpException || cause.code() >= 500) &&
            attempt < 3
    }

    /**
     * Skips the cache and has no retry, so any failure reaches the collector directly.
     */
    override fun refreshAppConfig(): Flow<AppConfiguration> = flow {
        val remoteResult = getAppConfigFromNetwork()
        emit(remoteResult.toDomain())
    }
}
