/*
 * Emits one Boolean: whether any visit-list entry references the given commerce id.
 */
package com.zenrezo.core.data.repositories

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun VisitListRepositoryImpl.existCommerceInVisitList(commerceId: Long): Flow<Boolean> = flow {
    emit(visitListDao.getByCommerce(commerceId).isNotEmpty())
}
