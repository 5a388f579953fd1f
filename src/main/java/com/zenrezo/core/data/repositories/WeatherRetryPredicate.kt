package com.zenrezo.core.data.repositories

import com.zenrezo.core.domain.exceptions.AppHandledException
import retrofit2.HttpException

/**
 * With an HTTP 503 on attempt 0 it retries. A 404, an AppHandledException, or attempt 3 stops it.
 */
internal fun weatherRetryPredicate(cause: Throwable, attempt: Long):Boolean {
    // Retry only server errors and unhandled failures, for at most three attempts
    if((cause is HttpException && cause.code() < 500) ||
        (attempt >= 3) ||
        (cause is AppHandledException))
        return false
    return true
}
