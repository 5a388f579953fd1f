package com.zenrezo.core.data.db.entities.catalog

import com.zenrezo.core.data.rest.serializers.CalendarSerializer3
import com.zenrezo.core.domain.poko.catalog.Category2
import com.zenrezo.core.domain.poko.catalog.Commerce
import java.util.Calendar
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, phone, email and image_url have no default, so decoding fails if any of them is
 * missing; every other key may be absent and then reads as null. Some JSON keys differ from the
 * field names, such as "extras" for extraAttributes and "twitter" for twitterUrl.
 */
@Serializable
data class CommerceLocal
    (
    @SerialName("id") @JvmField val id: Long,
    @SerialName("name") @JvmField val name: String? = null,
    @SerialName("description") @JvmField val description: String? = null,
    @SerialName("phone") @JvmField val phone: String,
    @SerialName("address") @JvmField val address: String?= null,
    @SerialName("web_url") @JvmField val webUrl: String?= null,
    @SerialName("latitude") @JvmField val latitude: String?= null,
    @SerialName("longitude") @JvmField val longitude: String?= null,
    @SerialName("email") @JvmField val email: String,
    @SerialName("image_url") @JvmField val imageUrl: String,
    @SerialName("zone_code") @JvmField val zoneCode: String?= null,
    @SerialName("zone_description") @JvmField val zoneDescription: String?= null,
    @SerialName("extras") @JvmField val extraAttributes: List<ExtraAttributeLocal>?= null,
    @SerialName("whatsapp_phone") @JvmField val whatsappPhone: String?= null,
    @SerialName("whatsapp_message") @JvmField val whatsappMessage: String?= null,
    @SerialName("twitter") @JvmField val twitterUrl: String?= null,
    @SerialName("instagram") @JvmField val instagramUrl: String?= null,
    @SerialName("youtube") @JvmField val youtubeUrl: String?= null,
    @SerialName("facebook") @JvmField val facebookUrl: String?= null,
    @SerialName("linkedin") @JvmField val linkedinUrl: String?= null,
    @SerialName("tiktok") @JvmField val tiktokUrl: String?= null,
    @SerialName("book_table_url") @JvmField val bookTableUrl: String?= null,
    @SerialName("start_date") @Serializable(with = CalendarSerializer3::class) @JvmField val startDate: Calendar? = null,
    @SerialName("end_date") @Serializable(with = CalendarSerializer3::class) @JvmField val endDate: Calendar? = null,
){
    fun toDomain(proposalsCount: Long, categories: List<Category2>?): Commerce {
        // All arguments are passed by name, so this mapping does not depend on the order of
        // Commerce's constructor parameters.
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
            proposalsCount = proposalsCount,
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
