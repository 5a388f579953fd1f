package com.zenrezo.core.domain.interactors.commerce

import com.zenrezo.core.data.db.entities.ItemEntity
import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.CommerceRepository
import kotlinx.coroutines.flow.Flow
import java.util.Calendar
import javax.inject.Inject

class GetItemsByDateUseCase @Inject constructor(
    val repository: CommerceRepository
) : UseCase<Calendar, Flow<List<ItemEntity>?>> {

    /**
     * The Calendar is passed as is; the emitted list is nullable, so null is distinct from empty.
     */
    override suspend operator fun invoke(params: Calendar) = repository.getItemsByDate(
        date = params
    )
}
