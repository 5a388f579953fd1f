package com.zenrezo.core.domain.interactors.categories

import com.zenrezo.core.data.db.entities.CategoryEntity
import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.CategoriesRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class SaveCategoriesUseCase @Inject constructor(
    val repository: CategoriesRepository
) : UseCase<List<CategoryEntity>, Flow<Unit>> {

    /**
     * Hands the list to the repository unchanged; no filtering, ordering or empty-list check
     * happens here.
     */
    override suspend operator fun invoke(params: List<CategoryEntity>) = repository.saveCategories(
        categories = params
    )
}
