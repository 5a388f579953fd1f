/*
 * Declares checking in with a number of people, and checking out, at a commerce.
 */
package com.zenrezo.core.domain.repositories

import kotlinx.coroutines.flow.Flow

interface StaysRepository {
    fun checkIn(commerceId: Long, people: Int): Flow<Unit>
    fun checkOut(commerceId: Long): Flow<Unit>
}
