/*
 * Retry rule for full commerce list load failures.
 */
package com.zenrezo.core.data.repositories

import com.zenrezo.core.domain.exceptions.AppHandledException
import retrofit2.HttpException

/**
 * An HTTP 500 retries up to attempt 2; an HTTP 401 or AppHandledException never retries.
 */
val isRetryableCommercesError: (Throwable, Long) -> Boolean = { cause, attempt ->
    cause !is AppHandledException && (cause !is HttpException || cause.code() >= 500) && attempt < 3
}
