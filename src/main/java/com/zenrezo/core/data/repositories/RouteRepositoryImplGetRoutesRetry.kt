/*
 * Returns true to retry unless the failure is an AppHandledException or an HTTP status below 500,
 * or attempt reaches 3.
 */
package com.zenrezo.core.data.repositories

import com.zenrezo.core.domain.exceptions.AppHandledException
import retrofit2.HttpException

internal fun Throwable.shouldRetry(attempt: Long): Boolean = when {
    this is AppHandledException -> false
    this is HttpException && this.code() < 500 -> false
    attempt >= 3L -> false
    else -> true
}
