package com.zenrezo.core.data.rest.datasources.feedback

import com.zenrezo.core.data.rest.request.FeedbackSerializable
import com.zenrezo.core.data.rest.services.FeedbackService
import retrofit2.HttpException

class FeedbackNetworkDataSource(private val feedbackService: FeedbackService) {

    // Sends the feedback events in one call; a refusal reaches the caller as an HttpException
    suspend fun upload(feedbacks: List<FeedbackSerializable>) {
        val response = feedbackService.upload(feedbacks)
        if (!response.isSuccessful) throw HttpException(response)
    }
}
