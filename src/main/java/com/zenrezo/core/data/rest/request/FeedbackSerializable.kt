/*
 * Serializable feedback entry that maps each property to a snake_case JSON key. The Calendar and
 * UUID fields have no built-in serializer, so they go through CalendarSerializer2 and
 * UuidSerializer.
 */
package com.zenrezo.core.data.rest.request

import com.zenrezo.core.data.rest.serializers.CalendarSerializer2
import com.zenrezo.core.data.rest.serializers.UuidSerializer
import java.util.Calendar
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because SerialName fixes the JSON keys, properties can be renamed in Kotlin without changing the
 * encoded output.
 */
@Serializable
data class FeedbackSerializable (
    @SerialName("datetime")
    @Serializable(with = CalendarSerializer2::class)
    val dateTime: Calendar,
    @SerialName("feedback_type")
    val feedbackType: String,
    @SerialName("object_id")
    val objectId: String,
    @SerialName("feedback_id")
    @Serializable(with = UuidSerializer::class)
    val uuid: UUID
)
