/*
 * Decodes a token, an email and the first_name key, which is stored as name.
 */
package com.zenrezo.core.data.rest.responses.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three fields are required non-null strings.
 */
@Serializable
data class FacebookUserResponse(
    val token: String,
    @SerialName("first_name") val name: String,
    val email: String
)
