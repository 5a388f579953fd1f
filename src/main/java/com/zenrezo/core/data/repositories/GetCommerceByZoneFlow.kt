/*
 * Emits once the stored commerces returned by a zone search, each enriched with its categories and
 * proposal count.
 */
package com.zenrezo.core.data.repositories

import com.zenrezo.core.domain.poko.catalog.Commerce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * SSOT: siempre emite desde local.
 */
internal fun CommerceRepositoryImpl.getCommerceByZoneFlow(zone: String): Flow<List<Commerce>> = flow {
    // The zone string goes straight to the DAO search, so the matching rule is the DAO's.
    val localEntities = commercesDao.searchCommerces(zone)

    val result = localEntities.map { local ->
        val categories = getCategoriesByCommerce(local.id)
        val proposalsCount = getProposalsCountByCommerce(local.id)

        local.toDomain(proposalsCount.toLong(), categories)
    }

    // An empty search result emits an empty list.
    emit(result)
}
