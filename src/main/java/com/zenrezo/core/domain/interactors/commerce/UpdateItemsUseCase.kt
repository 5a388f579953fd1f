/*
 * Fetches commerces for a list of category ids through the repository and returns its flow as is;
 * null entries reach the repository unfiltered.
 */
package com.zenrezo.core.domain.interactors.commerce

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.poko.catalog.Commerce
import com.zenrezo.core.domain.repositories.CommerceRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UpdateItemsUseCase @Inject constructor(
    val repository: CommerceRepository
) : UseCase<List<Long?>, Flow<List<Commerce>>> {

    override suspend operator fun invoke(params: List<Long?>) = repository.getCommercesByCategory(
        categories = params
    )
}
