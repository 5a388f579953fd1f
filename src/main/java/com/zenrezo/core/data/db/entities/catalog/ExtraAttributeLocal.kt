/*
 * Holds a serialized extra attribute, reading its display name from the label key, and converts it
 * to the domain ExtraAttribute by turning the free-form type string into an enum value.
 */
package com.zenrezo.core.data.db.entities.catalog

import com.zenrezo.core.domain.poko.catalog.ExtraAttribute
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExtraAttributeLocal(
    val code: String,
    @SerialName("label") val name: String, // Mapped from "label"
    val value: String,
    val type: String,
) {
    fun toDomain(): ExtraAttribute { 
        // Matching is exact and case-sensitive, so "URL" or any unlisted type becomes STRING,
        // while "gift_card_admin" maps to GIFTCARDADMIN.
        val extraType = when (type) {
            "string" -> ExtraAttribute.ExtraAttributeType.STRING
            "url" -> ExtraAttribute.ExtraAttributeType.URL
            "html" -> ExtraAttribute.ExtraAttributeType.HTML
            "form" -> ExtraAttribute.ExtraAttributeType.FORM
            "campaign" -> ExtraAttribute.ExtraAttributeType.CAMPAIGN
            "gift_card_admin" -> ExtraAttribute.ExtraAttributeType.GIFTCARDADMIN
            "gift_card" -> ExtraAttribute.ExtraAttributeType.GIFTCARD
            "address" -> ExtraAttribute.ExtraAttributeType.ADDRESS
            "image" -> ExtraAttribute.ExtraAttributeType.IMAGE
            else -> ExtraAttribute.ExtraAttributeType.STRING // Default to a safe fallback
        }
        return ExtraAttribute(
            code,
            name,
            value,
            extraType
        )
    }
}
