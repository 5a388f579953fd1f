/*
 * Decodes a JSON object with required token and email strings.
 */
package com.zenrezo.core.data.rest.responses.user

import kotlinx.serialization.Serializable

/**
 * Both properties are var, so they can be reassigned after decoding.
 */
@Serializable
data class CitizenCardResponse(
    var token: String,
    var email: String
)
