/*
 * Stores the services settings as two flags read from the JSON keys "enabled" and "gridLayout",
 * both required since neither has a default.
 */
package com.zenrezo.core.data.local.poko.app_config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ServicesLocal(
    @SerialName("enabled")
    val enabled: Boolean,
    @SerialName("gridLayout")
    val gridLayoutEnabled: Boolean
)
