/*
 * Retry rule for commerce-by-id load failures.
 */
package com.zenrezo.core.data.repositories

import com.zenrezo.core.domain.exceptions.AppHandledException
import retrofit2.HttpException

/**
 * AppHandledException and HTTP statuses below 500 never retry; any other error retries for attempt
 * 0, 1 and 2.
 */
val isRetryableCommerceByIdError: (Throwable, Long) -> Boolean = { cause, attempt ->
    cause !is AppHandledException && (cause !is HttpException || cause.code() >= 500) && attempt < 3
}
