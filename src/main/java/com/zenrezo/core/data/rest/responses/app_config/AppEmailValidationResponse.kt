/*
 * Serializable flag for whether email validation is enabled; declared var, so mutable.
 */
package com.zenrezo.core.data.rest.responses.app_config

import kotlinx.serialization.Serializable

@Serializable
data class AppEmailValidationResponse(
    var enabled: Boolean
)
