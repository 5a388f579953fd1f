/*
 * Decoded with kotlinx.serialization; `enabled` is a `var`, so it can change after decoding.
 */
package com.zenrezo.core.data.rest.responses.app_config

import kotlinx.serialization.Serializable

@Serializable
data class FidelizaResponse(
    var enabled: Boolean
)
