/*
 * Declares read-only queries over the category table that return CategoryLocal rows, including one
 * that joins through commerces_category to find the categories linked to a commerce id.
 */
package com.zenrezo.core.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.zenrezo.core.data.db.entities.catalog.CategoryLocal

@Dao
interface CategoryDao {
    @Query("SELECT * FROM category")
    suspend fun getAll(): List<CategoryLocal>

    /**
     * The argument is matched with LIKE, so the caller must add any % or _ wildcards; without them
     * it matches the whole code, ignoring ASCII case.
     */
    @Query("SELECT * FROM category WHERE code LIKE :code")
    suspend fun searchByCode(code: String?): List<CategoryLocal>

    @Query("SELECT * FROM category WHERE name LIKE :name")
    suspend fun searchByName(name: String?): List<CategoryLocal>

    @Query("SELECT * FROM category WHERE category_id IN (:ids)")
    suspend fun getByIds(ids: List<Long>): List<CategoryLocal>

    @Query("SELECT * FROM category WHERE category_id IN (:categoryIds)")
    suspend fun getByIdsExcluded(categoryIds: List<Long>): List<CategoryLocal>

    @Query("SELECT category.* FROM category INNER JOIN commerces_category ON category.category_id = commerces_category.commerce_category_id WHERE commerces_category.commerce_id = :commerceId")
    suspend fun getByCommerce(commerceId: Long): List<CategoryLocal>
}
