/*
 * Saves a feedback entity through the feedback repository and returns the repository's flow of
 * Unit, passing the entity on unchanged with nothing checked or added here.
 */
package com.zenrezo.core.domain.interactors.feedback

import com.zenrezo.core.data.db.entities.FeedbackEntity
import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.FeedbackRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class SaveFeedbackUseCase @Inject constructor(
    val repository: FeedbackRepository
) : UseCase<FeedbackEntity, Flow<Unit>> {

    override suspend operator fun invoke(params: FeedbackEntity) = repository.saveFeedback(
        feedback = params
    )
}
