/*
 * Serializable config value holding an enabled flag and a URL string that may be null.
 */
package com.zenrezo.core.data.local.poko.app_config

import kotlinx.serialization.Serializable

@Serializable
data class DirectionsLocal(
    val enabled: Boolean,
    val url: String?,
)
