package com.zenrezo.core.domain.poko.appconfig

import kotlinx.serialization.Serializable

/**
 * Only enabled is non-null; ssid and security accept null, so callers must handle null.
 */
@Serializable
data class Flame(
    val enabled: Boolean,
    val ssid: String?,
    val security: String?
)
