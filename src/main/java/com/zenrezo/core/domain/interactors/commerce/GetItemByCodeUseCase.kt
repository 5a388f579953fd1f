/*
 * Takes a zone string and returns the repository's flow of commerces for that zone, passing the
 * string through without trimming or an empty check.
 */
package com.zenrezo.core.domain.interactors.commerce

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.poko.catalog.Commerce
import com.zenrezo.core.domain.repositories.CommerceRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetItemByCodeUseCase @Inject constructor(
    val repository: CommerceRepository
) : UseCase<String, Flow<List<Commerce>>> {

    override suspend operator fun invoke(params: String) = repository.getCommerceByZone(
        zone = params
    )
}
