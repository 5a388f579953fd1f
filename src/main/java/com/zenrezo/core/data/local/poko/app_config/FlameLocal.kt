/*
 * Holds an enabled flag with an optional ssid and security value; security becomes null when it is
 * left out.
 */
package com.zenrezo.core.data.local.poko.app_config

import kotlinx.serialization.Serializable

@Serializable
data class FlameLocal(
    val enabled: Boolean,
    val ssid: String?,
    val security: String? = null,
)
