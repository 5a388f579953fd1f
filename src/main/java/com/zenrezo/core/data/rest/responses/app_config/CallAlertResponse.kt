/*
 * Decodes a JSON object whose single required boolean, enabled, is the call alert setting.
 */
package com.zenrezo.core.data.rest.responses.app_config

import kotlinx.serialization.Serializable

@Serializable
data class CallAlertResponse(
    val enabled: Boolean,
)
