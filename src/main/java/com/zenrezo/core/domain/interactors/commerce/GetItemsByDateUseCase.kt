/*
 * Returns the repository's flow of commerces for the given Calendar, which is passed as the same
 * instance rather than converted to a date or timestamp here.
 */
package com.zenrezo.core.domain.interactors.commerce

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.poko.catalog.Commerce
import com.zenrezo.core.domain.repositories.CommerceRepository
import kotlinx.coroutines.flow.Flow
import java.util.Calendar
import javax.inject.Inject

class GetItemsByDateUseCase @Inject constructor(
    val repository: CommerceRepository
) : UseCase<Calendar, Flow<List<Commerce>>> {

    override suspend operator fun invoke(params: Calendar) = repository.getCommerces(
        calendar = params
    )
}
