/*
 * Decodes one campaign JSON object and renames its snake_case keys to Kotlin properties. Only id
 * and name are required, and every other field decodes as null when its key is absent.
 */
package com.zenrezo.core.data.rest.responses.campaign

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The nested commerces and gift_vouchers arrays decode through their own serializable element
 * types.
 */
@Serializable
data class ActivityVoucherResponse(
    @SerialName("id")
    val activityId: Int,
    @SerialName("name")
    val name: String,
    @SerialName("description")
    val description: String? = null,
    @SerialName("image_url")
    val imageURL: String? = null,
    @SerialName("legal_url")
    val legalURL: String? = null,
    @SerialName("legal_text")
    val legalText: String? = null,
    @SerialName("commerces")
    val commerces: List<CommerceCampaignResponse>? = null,
    @SerialName("gift_vouchers")
    val giftVouchers: List<GiftVoucherResponse>? = null
    )
