/*
 * Declares suspending reads of CommerceLocal records: all of them, by a nullable id list, by query
 * text, or one by id.
 */
package com.zenrezo.core.data.db.dao

import com.zenrezo.core.data.db.entities.catalog.CommerceLocal

interface CommerceDao {
    suspend fun getAllCommerces(): List<CommerceLocal>

    suspend fun getCommercesByIds(ids: List<Long?>): List<CommerceLocal>

    suspend fun searchCommerces(query: String): List<CommerceLocal>

    suspend fun getCommerceById(id: Long): CommerceLocal?
}
