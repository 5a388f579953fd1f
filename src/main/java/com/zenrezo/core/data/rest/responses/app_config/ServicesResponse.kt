/*
 * Decodes the services config flags, reading the JSON key gridLayout into gridLayoutEnabled.
 */
package com.zenrezo.core.data.rest.responses.app_config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ServicesResponse(
    val enabled: Boolean,
    @SerialName("gridLayout")
    val gridLayoutEnabled: Boolean,
)
