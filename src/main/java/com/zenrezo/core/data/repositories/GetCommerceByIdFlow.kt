/*
 * Reads one commerce from local storage on each collection and emits it once with its categories
 * and proposal count.
 */
package com.zenrezo.core.data.repositories

import com.zenrezo.core.domain.poko.catalog.Commerce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * SSOT: siempre emite desde local.
 */
internal fun CommerceRepositoryImpl.getCommerceByIdFlow(id: Long): Flow<Commerce?> = flow {
    val local = commercesDao.getCommerceById(id)
    val categories = getCategoriesByCommerce(id)
    val proposalsCount = getProposalsCountByCommerce(id)
    // The categories and count are still fetched when the row is absent, and a null row emits
    // null.
    emit(local?.toDomain(proposalsCount.toLong(), categories))
}
