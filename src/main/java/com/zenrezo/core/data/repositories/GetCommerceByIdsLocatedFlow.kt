/*
 * Emits once the stored commerces for the given ids that have both coordinates, each enriched with
 * its categories and proposal count.
 */
package com.zenrezo.core.data.repositories

import com.zenrezo.core.domain.poko.catalog.Commerce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun CommerceRepositoryImpl.getCommerceByIdsLocatedFlow(
    ids: List<Long>
): Flow<List<Commerce>> = flow {
    val localEntities = commercesDao.getCommercesByIds(ids)
    // Rows that lack latitude or longitude are dropped before enrichment, so they cost no category
    // or count lookups.
    val result = localEntities
        .filter { it.latitude != null && it.longitude != null }
        .map { local ->
            val categories = getCategoriesByCommerce(local.id)
            val proposalsCount = getProposalsCountByCommerce(local.id)
            local.toDomain(proposalsCount.toLong(), categories)
        }
    emit(result)
}
