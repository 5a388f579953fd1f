/*
 * Declares the lookups of commerces, each as a flow: all of them for a calendar date, by
 * categories, by zone, or by a list of ids.
 */
package com.zenrezo.core.domain.repositories

import com.zenrezo.core.domain.poko.catalog.Commerce
import java.util.Calendar
import kotlinx.coroutines.flow.Flow

interface CommerceRepository {
    fun getCommerces(calendar: Calendar): Flow<List<Commerce>>
    fun getCommercesByCategory(categories: List<Long?>): Flow<List<Commerce>>
    /**
     * The only lookup that may emit null, when no commerce has the id.
     */
    fun getCommerceById(commerceId: Long): Flow<Commerce?>
    fun getCommerceByZone(zone: String): Flow<List<Commerce>>
    fun getCommerceByIds(commerces: List<Long?>): Flow<List<Commerce>>
    fun getCommerceByIdsLocated(commerces: List<Long?>): Flow<List<Commerce>>
}
