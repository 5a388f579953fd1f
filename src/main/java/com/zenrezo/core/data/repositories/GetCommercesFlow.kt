/*
 * Emits once every stored commerce, enriched with its categories and proposal count, and keeps
 * only those whose date window is open at referenceTime when one is given.
 */
package com.zenrezo.core.data.repositories

import com.zenrezo.core.domain.poko.catalog.Commerce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Calendar

/**
 * SSOT: siempre emite desde local.
 * Si se solicita filtro de disponibilidad (referenceTime), lo aplica sobre la lista.
 */
internal fun CommerceRepositoryImpl.getCommercesFlow(referenceTime: Calendar?): Flow<List<Commerce>> = flow {
    val localEntities = commercesDao.getAllCommerces()
    // Every entity is enriched before filtering, so commerces that the date filter drops still
    // cost their lookups.
    val result = localEntities.map { local ->
        val categories = getCategoriesByCommerce(local.id)
        val proposalsCount = getProposalsCountByCommerce(local.id)
        local.toDomain(proposalsCount.toLong(), categories)
    }

    // Filtrado local por Temporalidad (Disponibilidad)
    val finalResult = if (referenceTime != null) {
        result.filter { commerce ->
            val startDate = commerce.startDate
            val endDate = commerce.endDate
            // The bounds are strict: with a start of 10:00 and an end of 18:00, a referenceTime of
            // 12:00 keeps the commerce, while 10:00 or 18:00 drops it.
            val isAfterStart = startDate == null || startDate.before(referenceTime)
            val isBeforeEnd = endDate == null || endDate.after(referenceTime)
            isAfterStart && isBeforeEnd
        }
    } else {
        // A null referenceTime returns every commerce unfiltered.
        result
    }

    emit(finalResult)
}
