/*
 * Suspending access to stored user types: bulk insert, and lookup by code.
 */
package com.zenrezo.core.data.db.dao

import com.zenrezo.core.data.db.entities.UserTypeLocal

interface UserTypeDao {
    suspend fun insertAll(list: List<UserTypeLocal>)
    suspend fun findByCode(code: String): UserTypeLocal?
}
