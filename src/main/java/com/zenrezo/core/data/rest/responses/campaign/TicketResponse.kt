/*
 * Decodes a ticket from snake_case JSON keys, reading created_at through CalendarDateSerializer.
 */
package com.zenrezo.core.data.rest.responses.campaign

import com.zenrezo.core.data.rest.serializers.CalendarDateSerializer
import java.util.Calendar
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only campaign_id has a default, 0 when the key is absent, and it can still decode as null.
 */
@Serializable
data class TicketResponse (
    val id: Long,
    @SerialName("user_id") val userId: Long,
    @SerialName("campaign_id") val campaignId: Int? = 0,
    val code: String,
    val prints: Int,
    @Serializable(CalendarDateSerializer::class)
    @SerialName("created_at") val createdAt: Calendar?
)
