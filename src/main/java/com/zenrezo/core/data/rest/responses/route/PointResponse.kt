/*
 * Models one point decoded from JSON, with a nested Description and a list of image strings.
 */
package com.zenrezo.core.data.rest.responses.route

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The images field reads the singular JSON key "image", and any absent key leaves its field null.
 */
@Serializable
data class PointResponse(
    @SerialName("id") val id: Long? = null,
    @SerialName("name") val name: String? = null,
    @SerialName("coordinates") val coordinates: String? = null,
    @SerialName("position") val position: Long? = null,
    @SerialName("direction") val direction: String? = null,
    @SerialName("description") val description: Description? = null,
    @SerialName("image") val images: List<String>? = null,
    @SerialName("duration") val duration: Int? = null,
)
