/*
 * Holds one commerce record decoded from JSON by kotlinx.serialization. Each property is bound to
 * its snake_case key through SerialName, and the extras array is decoded into
 * ExtraAttributeResponse entries. Latitude and longitude arrive as strings, so any numeric use
 * needs a parse.
 */
package com.zenrezo.core.data.rest.responses.catalog

import com.zenrezo.core.data.rest.serializers.CalendarSerializer3
import java.util.Calendar
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only bookTableUrl, startDate and endDate have defaults, so only they fall back to null when
 * their key is missing. The other nullable fields still accept an explicit null. Both dates go
 * through CalendarSerializer3 because kotlinx.serialization has no built-in Calendar serializer.
 */
@Serializable
data class CommerceResponse(
    @SerialName("id")
    val id: Long,
    @SerialName("name")
    val name: String,
    @SerialName("description")
    val description: String?,
    @SerialName("phone")
    val phone: String,
    @SerialName("address")
    val address: String?,
    @SerialName("web_url")
    val webUrl: String?,
    @SerialName("latitude")
    val latitude: String?,
    @SerialName("longitude")
    val longitude: String?,
    @SerialName("email")
    val email: String,
    @SerialName("image_url")
    val imageUrl: String,
    @SerialName("zone_code")
    val zoneCode: String?,
    @SerialName("zone_description")
    val zoneDescription: String?,
    @SerialName("extras")
    val extraAttributes: List<ExtraAttributeResponse>?,
    @SerialName("whatsapp_phone")
    val whatsappPhone: String?,
    @SerialName("whatsapp_message")
    val whatsappMessage: String?,
    @SerialName("twitter")
    val twitterUrl: String?,
    @SerialName("instagram")
    val instagramUrl: String?,
    @SerialName("youtube")
    val youtubeUrl: String?,
    @SerialName("facebook")
    val facebookUrl: String?,
    @SerialName("linkedin")
    val linkedinUrl: String?,
    @SerialName("tiktok")
    val tiktokUrl: String?,
    @SerialName("book_table_url")
    val bookTableUrl: String? = null,
    @Serializable(CalendarSerializer3::class)
    @SerialName("start_date")
    val startDate: Calendar? = null,
    @Serializable(CalendarSerializer3::class)
    @SerialName("end_date")
    val endDate: Calendar? = null
)
