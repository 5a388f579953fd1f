package com.zenrezo.core.domain.interactors

import com.zenrezo.core.domain.exceptions.AppHandledException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen
import retrofit2.HttpException

// Retries up to three times on errors not handled by the app (HTTP 4xx excluded), with exponential backoff
fun <T> Flow<T>.withRetries(): Flow<T> = retryWhen { cause, attempt ->
    if (cause !is AppHandledException && (cause !is HttpException || cause.code() >= 500) && attempt < 3) {
        // Backoff doubles per attempt: attempt 0 waits 300 ms, attempt 1 waits 600 ms and attempt
        // 2 waits 1200 ms.
        delay((1 shl attempt.toInt()) * 300L)
        true
    } else {
        false
    }
}

// The common error handling of the repositories' flows
fun <T> Flow<T>.wrap(): Flow<T> = withRetries()
