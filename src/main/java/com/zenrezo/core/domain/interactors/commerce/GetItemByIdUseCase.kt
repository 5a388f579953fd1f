/*
 * Looks up a single commerce by its numeric id through the repository; the returned flow carries a
 * nullable commerce, so callers must handle one not being found.
 */
package com.zenrezo.core.domain.interactors.commerce

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.poko.catalog.Commerce
import com.zenrezo.core.domain.repositories.CommerceRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetItemByIdUseCase @Inject constructor(
    val repository: CommerceRepository
) : UseCase<Long, Flow<Commerce?>> {

    override suspend operator fun invoke(params: Long) = repository.getCommerceById(
        commerceId = params
    )
}
