/*
 * Loads the stored commerces for a list of ids and emits them once, each enriched with its
 * categories and proposal count.
 */
package com.zenrezo.core.data.repositories

import com.zenrezo.core.domain.poko.catalog.Commerce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * SSOT: siempre emite desde local.
 */
internal fun CommerceRepositoryImpl.getCommerceByIdsFlow(ids: List<Long>): Flow<List<Commerce>> = flow {
    val localEntities = commercesDao.getCommercesByIds(ids)
    // Two lookups run per entity, so the cost grows with the list, and an empty DAO result emits
    // an empty list.
    val result = localEntities.map { local ->
        val categories = getCategoriesByCommerce(local.id)
        val proposalsCount = getProposalsCountByCommerce(local.id)
        local.toDomain(proposalsCount.toLong(), categories)
    }
    emit(result)
}
