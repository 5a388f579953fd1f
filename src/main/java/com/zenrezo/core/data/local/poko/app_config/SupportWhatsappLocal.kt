/*
 * Stores one flag from the JSON key "enabled", which is required because it has no default.
 */
package com.zenrezo.core.data.local.poko.app_config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupportWhatsappLocal(
    @SerialName("enabled")
    val enabled: Boolean
)
