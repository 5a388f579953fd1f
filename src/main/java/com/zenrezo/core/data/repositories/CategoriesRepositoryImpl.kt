package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.db.dao.CategoryDao
import com.zenrezo.core.domain.poko.catalog.Category
import com.zenrezo.core.domain.repositories.CategoriesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen

class CategoriesRepositoryImpl @Inject constructor(
    val categoriesDao: CategoryDao,
) : CategoriesRepository {

    // OPERATION HELP: this function specialized flow for get child categories from parent categories
    override fun getChildCategoriesFromParent(parentCategories: List<Category>): Flow<List<Category>?> =
        flow<List<Category>?> {
            // All parents' children go into one list. An id returned for two parents is added
            // twice.
            val categories = mutableListOf<Category>()
            parentCategories.forEach {
                val childCategoriesID: MutableList<Long> =
                    it.getChilds(categoriesDao)
                for (id in childCategoriesID) {
                    // Child ids with no stored row are skipped.
                    categoriesDao.getByCommerce(id).firstOrNull()?.let { category ->
                        categories.add(
                            category.toDomain()
                        )
                    }
                }
            }
            // Always emits a list, which is empty when no children are found, never null.
            emit(categories)
        }.retryWhen { cause, attempt ->
            cause.shouldRetry(attempt)
        }

    // OPERATION HELP: this function retrieve all categories that are parents and return them in a list.
    override fun getRootCategories(): Flow<List<Category>?> =
        flow {
            // The categories without a parent
            categoriesDao.getAll().map {
                it.toDomain()
            }?.let {
                emit(
                    it
                )
            }
        }.retryWhen { cause, attempt ->
            cause.shouldRetry(attempt)
        }
}

// The ids of the category's children
internal suspend fun Category.getChilds(categoriesDao: CategoryDao): MutableList<Long> =
    categoriesDao.getByIdsExcluded(listOf(id)).mapTo(mutableListOf()) { it.id }
