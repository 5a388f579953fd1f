/*
 * Decodes a flag plus nullable `ssid`; a missing `security` defaults to null.
 */
package com.zenrezo.core.data.rest.responses.app_config

import kotlinx.serialization.Serializable

@Serializable
data class FlameResponse(
    val enabled: Boolean,
    val ssid: String?,
    val security: String? = null
)
