/*
 * Decodes one user type from JSON; name is read from the "lang" key, and visibility and image_url
 * default to 0 and null when absent.
 */
package com.zenrezo.core.data.rest.responses.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserTypeResponse (
    val id: Long,
    @SerialName(value = "lang")
    val name: String,
    val code: String,
    val visibility: Int? = 0,
    @SerialName(value = "image_url")
    val imageUrl: String? = null,
)
