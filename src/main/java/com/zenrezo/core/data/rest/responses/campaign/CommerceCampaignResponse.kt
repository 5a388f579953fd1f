/*
 * Decodes a campaign's commerce entry using its property names as keys, and a missing count
 * decodes as null.
 */
package com.zenrezo.core.data.rest.responses.campaign

import kotlinx.serialization.Serializable

@Serializable
data class CommerceCampaignResponse(
    val id: Long,
    val name: String,
    val count: Int? = null
)
