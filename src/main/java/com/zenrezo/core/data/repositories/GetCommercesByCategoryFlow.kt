/*
 * Gathers the commerce ids linked to the given categories, removes duplicates, then loads and
 * enriches those commerces from local storage and emits them once.
 */
package com.zenrezo.core.data.repositories

import com.zenrezo.core.domain.poko.catalog.Commerce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun CommerceRepositoryImpl.getCommercesByCategoryFlow(
    categoryIds: List<Long>
): Flow<List<Commerce>> = flow {
    val commerceIds = mutableListOf<Long>()
    // A category whose commerces list is null adds no ids.
    categoriesDao.getByIds(categoryIds).forEach { category ->
        category.commerces?.let { commerceIds.addAll(it) }
    }
    // toSet keeps first-seen order, so categories holding [5, 7] and [7, 9] give the ids [5, 7,
    // 9].
    val uniqueCommerceIds = commerceIds.toSet().toList()

    val localEntities = commercesDao.getCommercesByIds(uniqueCommerceIds)
    val result = localEntities.map { local ->
        val categories = getCategoriesByCommerce(local.id)
        val proposalsCount = getProposalsCountByCommerce(local.id)
        local.toDomain(proposalsCount.toLong(), categories)
    }
    emit(result)
}
