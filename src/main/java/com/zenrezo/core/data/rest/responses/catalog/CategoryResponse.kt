/*
 * Describes one catalog category decoded from JSON with kotlinx.serialization, mapping snake_case
 * keys to camelCase properties.
 */
package com.zenrezo.core.data.rest.responses.catalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so by default every key, including the unrenamed "commerces", must be
 * present; nullable ones may be JSON null.
 */
@Serializable
internal data class CategoryResponse(
    @SerialName("id") val id: Long,
    @SerialName("root_id") val rootId: Long,
    @SerialName("parent_id") val parentId: Long,
    @SerialName("name") val name: String,
    @SerialName("image_url") val imageUrl: String?,
    val commerces: List<Long>?,
    @SerialName("background_color") val backgroundColor: String?,
    @SerialName("font_color") val fontColor: String?
)
