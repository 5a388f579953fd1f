package com.zenrezo.core.domain.interactors.commerce

import com.zenrezo.core.data.db.entities.ItemEntity
import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.CommerceRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class DeleteItemsUseCase @Inject constructor(
    val repository: CommerceRepository
) : UseCase<List<ItemEntity>, Flow<Unit>> {

    /**
     * Takes whole entities rather than ids; the list is forwarded without any check or filtering.
     */
    override suspend operator fun invoke(params: List<ItemEntity>) = repository.deleteItems(
        items = params
    )
}
