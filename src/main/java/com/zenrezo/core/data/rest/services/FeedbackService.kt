/*
 * Posts feedback events as one JSON list and returns the raw status.
 */
package com.zenrezo.core.data.rest.services

import com.zenrezo.core.data.rest.request.FeedbackSerializable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface FeedbackService {

    @POST("api/feedback")
    suspend fun upload(@Body feedbacks: List<FeedbackSerializable>): Response<Unit>
}
