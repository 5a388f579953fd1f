/*
 * Declares two flows of categories: the root ones, and the children of the given parents. Either
 * list may be null.
 */
package com.zenrezo.core.domain.repositories

import com.zenrezo.core.domain.poko.catalog.Category
import kotlinx.coroutines.flow.Flow

interface CategoriesRepository {
    fun getChildCategoriesFromParent(parentCategories: List<Category>): Flow<List<Category>?>
    fun getRootCategories(): Flow<List<Category>?>
}
