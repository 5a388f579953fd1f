/*
 * Declares one method that saves a feedback database entity and emits Unit.
 */
package com.zenrezo.core.domain.repositories

import com.zenrezo.core.data.db.entities.FeedbackEntity
import kotlinx.coroutines.flow.Flow

interface FeedbackRepository {
    fun saveFeedback(feedback: FeedbackEntity): Flow<Unit>
}
