package com.zenrezo.core.data.db.entities.catalog

import com.zenrezo.core.data.rest.serializers.CalendarSerializer3
import com.zenrezo.core.domain.poko.catalog.Commerce
import java.util.Calendar
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommerceLocal
    (
    @SerialName("id") val id: Long,
    @SerialName("name") val name: String? = null,
    @SerialName("description") val description: String? = null,
    @SerialName("phone") val phone: String,
    @SerialName("address") val address: String?= null,
    @SerialName("web_url") val webUrl: String?= null,
    @SerialName("latitude") val latitude: String?= null,
    @SerialName("longitude") val longitude: String?= null,
    @SerialName("email") val email: String,
    @SerialName("image_url") val imageUrl: String,
    @SerialName("zone_code") val zoneCode: String?= null,
    @SerialName("zone_description") val zoneDescription: String?= null,
    @SerialName("extras") val extraAttributes: List<ExtraAttributeLocal>?= null,
    @SerialName("whatsapp_phone") val whatsappPhone: String?= null,
    @SerialName("whatsapp_message") val whatsappMessage: String?= null,
    @SerialName("twitter") val twitterUrl: String?= null,
    @SerialName("instagram") val instagramUrl: String?= null,
    @SerialName("youtube") val youtubeUrl: String?= null,
    @SerialName("facebook") val facebookUrl: String?= null,
    @SerialName("linkedin") val linkedinUrl: String?= null,
    @SerialName("tiktok") val tiktokUrl: String?= null,
    @SerialName("book_table_url") val bookTableUrl: String?= null,
    @SerialName("start_date") @Serializable(with = CalendarSerializer3::class) val startDate: Calendar? = null,
    @SerialName("end_date") @Serializable(with = CalendarSerializer3::class) val endDate: Calendar? = null,
){
    fun toDomain(ownerId: Long, categories: List<String>?): Commerce {
        return Commerce(
            id = id,
            name = name,
            description = description,
            phone = phone,
            address = address,
            webUrl = webUrl,
            latitude = latitude,
            longitude = longitude,
            email = email,
            imageUrl = imageUrl,
            zoneCode = zoneCode,
            zoneDescription = zoneDescription,
            extraAttributes = extraAttributes?.map { it.toDomain() },
            categories = categories,
            ownerId = ownerId,
            whatsappPhone = whatsappPhone,
            whatsappMessage = whatsappMessage,
            twitterUrl = twitterUrl,
            instagramUrl = instagramUrl,
            youtubeUrl = youtubeUrl,
            facebookUrl = facebookUrl,
            linkedinUrl = linkedinUrl,
            tiktokUrl = tiktokUrl,
            bookTableUrl = bookTableUrl,
            startDate = startDate,
            endDate = endDate
        )
    }
}
