/*
 * Serializable request body that wraps a list of feedback entries under the JSON key "feedback".
 */
package com.zenrezo.core.data.rest.request

import kotlinx.serialization.Serializable

@Serializable
data class FeedbackRequest(
    val feedback: List<FeedbackSerializable>
)
