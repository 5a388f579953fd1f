package com.zenrezo.core.data.repositories

import com.zenrezo.core.domain.exceptions.AppHandledException
import retrofit2.HttpException

// Retries only unhandled failures and server errors, up to three attempts
internal fun shouldRetryCatalogDownload(cause: Throwable, attempt: Long): Boolean {
    if (cause is AppHandledException) {
        return false
    }
    // Client errors below 500 would fail again unchanged, so they stop at once.
    if (cause is HttpException && cause.code() < 500) {
        return false
    }
    // Attempts 0, 1 and 2 retry, and 3 stops.
    return attempt < 3
}
