/*
 * Retry rule for located commerce-by-ids load failures.
 */
package com.zenrezo.core.data.repositories

import com.zenrezo.core.domain.exceptions.AppHandledException
import retrofit2.HttpException

/**
 * A 503 at attempt 2 retries, but not at attempt 3; a 404 or AppHandledException never retries.
 */
internal val isRetryableCommerceByIdsLocatedError: (Throwable, Long) -> Boolean = { cause, attempt ->
    cause !is AppHandledException && (cause !is HttpException || cause.code() >= 500) && attempt < 3
}
