package com.zenrezo.core.domain.interactors.commerce

import com.zenrezo.core.data.db.entities.ItemEntity
import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.CommerceRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UpdateItemsUseCase @Inject constructor(
    val repository: CommerceRepository
) : UseCase<List<ItemEntity>, Flow<Unit>> {

    /**
     * Forwards the entities unchanged; how entries not already stored are treated is up to the
     * repository.
     */
    override suspend operator fun invoke(params: List<ItemEntity>) = repository.updateItems(
        items = params
    )
}
