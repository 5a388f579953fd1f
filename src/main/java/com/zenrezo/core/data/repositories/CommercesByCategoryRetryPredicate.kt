/*
 * Retry rule for commerces-by-category load failures.
 */
package com.zenrezo.core.data.repositories

import com.zenrezo.core.domain.exceptions.AppHandledException
import retrofit2.HttpException

/**
 * Errors that are not HTTP, or carry status 500+, retry for attempt 0 to 2; AppHandledException
 * never retries.
 */
val isRetryableCommercesByCategoryError: (Throwable, Long) -> Boolean = { cause, attempt ->
    cause !is AppHandledException && (cause !is HttpException || cause.code() >= 500) && attempt < 3
}
