/*
 * Exposes the repository's root categories as a use case that takes no input; invoke returns the
 * repository's flow of a nullable category list unchanged.
 */
package com.zenrezo.core.domain.interactors.categories

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.poko.catalog.Category
import com.zenrezo.core.domain.repositories.CategoriesRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetCategoriesUseCase @Inject constructor(
    val repository: CategoriesRepository
) : UseCase<Unit, Flow<List<Category>?>> {

    override suspend operator fun invoke(params: Unit) = repository.getRootCategories()
}
