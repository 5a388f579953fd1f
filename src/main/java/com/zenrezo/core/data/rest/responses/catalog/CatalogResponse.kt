/*
 * Mirrors a catalog object decoded by kotlinx.serialization. It holds contact and image fields as
 * strings, plus nested commerce, category and proposal responses, and SerialName maps its
 * snake_case keys to camelCase properties.
 */
package com.zenrezo.core.data.rest.responses.catalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under the library's default settings each key must be present,
 * though its value may be null.
 */
@Serializable
internal data class CatalogResponse(
        @SerialName("center_info")
        val centerInfo: String?,
        @SerialName("app_header_image")
        val appHeaderImage: String?,
        @SerialName("wallet_image")
        val walletImage: String?,
        @SerialName("stamp_image")
        val stampImage: String?,
        val email: String?,
        val address: String?,
        val phone: String?,
        @SerialName("whatsapp_phone")
        val whatsappPhone: String?,
        @SerialName("whatsapp_message")
        val whatsappMessage: String?,
        @SerialName("web_url")
        val webUrl: String?,
        val commerces: List<CommerceResponse>?,
        val categories: List<CategoryResponse>?,
        val proposals: ProposalsResponse?
)
