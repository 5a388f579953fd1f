/*
 * Decoded with kotlinx.serialization into a single required `enabled` flag.
 */
package com.zenrezo.core.data.rest.responses.app_config

import kotlinx.serialization.Serializable

@Serializable
data class FeaturedResponse(
    val enabled: Boolean
)
