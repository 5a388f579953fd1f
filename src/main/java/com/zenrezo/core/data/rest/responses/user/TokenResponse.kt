/*
 * Decodes a JSON object holding one required token string.
 */
package com.zenrezo.core.data.rest.responses.user

import kotlinx.serialization.Serializable

/**
 * The token is var, so it can be reassigned after decoding.
 */
@Serializable
data class TokenResponse(
    var token: String
)
