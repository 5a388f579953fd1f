/*
 * Asks the repository for the child categories of the given parent categories and returns its flow
 * of a nullable list as is, with no empty-list check here.
 */
package com.zenrezo.core.domain.interactors.categories

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.poko.catalog.Category
import com.zenrezo.core.domain.repositories.CategoriesRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class SaveCategoriesUseCase @Inject constructor(
    val repository: CategoriesRepository
) : UseCase<List<Category>, Flow<List<Category>?>> {

    override suspend operator fun invoke(params: List<Category>) = repository.getChildCategoriesFromParent(
        parentCategories = params
    )
}
