/*
 * Decoded campaign entry whose "id" and "name" have no defaults, so decoding throws if either key
 * is missing.
 */
package com.zenrezo.core.data.rest.responses.ticket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoreTicketCampaignResponse(
    @SerialName("id")
    val id: Long,

    @SerialName("name")
    val name: String,
)
