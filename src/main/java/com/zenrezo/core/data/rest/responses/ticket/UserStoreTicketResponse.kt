/*
 * Describes one store ticket as kotlinx.serialization decodes it from JSON, with snake_case keys
 * mapped to properties. Two date fields use different custom Calendar serializers, and nested
 * campaign entries decode as StoreTicketCampaignResponse.
 */
package com.zenrezo.core.data.rest.responses.ticket

import com.zenrezo.core.data.rest.serializers.CalendarDateSerializer
import com.zenrezo.core.data.rest.serializers.CalendarSerializer3
import java.util.Calendar
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be missing from the JSON. With default Json settings, price and
 * code must be present and non-null, and nullable properties without defaults, such as id and
 * commerceName, must still appear as keys.
 */
@Serializable
data class UserStoreTicketResponse(
    @SerialName("id") val id: Long?,
    @SerialName("commerce_id") val commerceId: Long?,
    @SerialName("commerce_name") val commerceName: String?,
    @SerialName("campaign_id") val campaignId: Long? = null,
    @SerialName("commerce_image_url") val commerceImageUrl: String?,
    @SerialName("price") val price: Double,
    @SerialName("code") val code: String,
    @SerialName("date")
    @Serializable(with = CalendarSerializer3::class)
    val date: Calendar?,
    @SerialName("state") val state: String? = null,
    @SerialName("app_image_url") val imageUrl: String? = null,
    @SerialName("validated_at")
    @Serializable(with = CalendarDateSerializer::class)
    val validatedAt: Calendar? = null,
    @SerialName("reject_reason") val rejectReason: String? = null,
    @SerialName("reject_description") val rejectDescription: String? = null,
    @SerialName("campaigns") val storeTicketCampaigns: List<StoreTicketCampaignResponse>? = null
)
