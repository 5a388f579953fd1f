/*
 * Retry rule for commerce-by-zone load failures.
 */
package com.zenrezo.core.data.repositories

import com.zenrezo.core.domain.exceptions.AppHandledException
import retrofit2.HttpException

/**
 * An IOException at attempt 1 retries, while an HTTP 400 or AppHandledException never retries,
 * whatever the attempt.
 */
val isRetryableCommerceByZoneError: (Throwable, Long) -> Boolean = { cause, attempt ->
    cause !is AppHandledException && (cause !is HttpException || cause.code() >= 500) && attempt < 3
}
