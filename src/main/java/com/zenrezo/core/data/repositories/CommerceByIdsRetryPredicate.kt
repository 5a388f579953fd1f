/*
 * Retry rule for commerce-by-ids load failures.
 */
package com.zenrezo.core.data.repositories

import com.zenrezo.core.domain.exceptions.AppHandledException
import retrofit2.HttpException

/**
 * Non-HTTP errors and HTTP 500+ retry while attempt is below 3; AppHandledException and 4xx stop
 * at once.
 */
val isRetryableCommerceByIdsError: (Throwable, Long) -> Boolean = { cause, attempt ->
    cause !is AppHandledException && (cause !is HttpException || cause.code() >= 500) && attempt < 3
}
