/*
 * Serializable config record with a required on/off flag plus ssid and security strings that may
 * be null.
 */
package com.zenrezo.core.domain.poko.appconfig

import kotlinx.serialization.Serializable

@Serializable
data class Flame(
    @JvmField val enabled: Boolean,
    @JvmField val ssid: String?,
    @JvmField val security: String?
)
