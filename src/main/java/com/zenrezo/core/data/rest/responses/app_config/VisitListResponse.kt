/*
 * Decodes a JSON object whose only field is the enabled boolean.
 */
package com.zenrezo.core.data.rest.responses.app_config

import kotlinx.serialization.Serializable

@Serializable
data class VisitListResponse(
    val enabled: Boolean,
)
