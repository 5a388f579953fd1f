/*
 * Declares two lookups by user id and win id. The two methods take these ids in opposite order.
 */
package com.zenrezo.core.domain.repositories

import kotlinx.coroutines.flow.Flow

interface LotteriesRepository {
    fun check(userId: String, winId: String): Flow<Any?>
    fun getById(winId: String, userId: String): Flow<Any?>
}
