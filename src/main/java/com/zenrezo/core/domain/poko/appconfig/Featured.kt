/*
 * Serializable config record holding one required on/off flag, exposed to Java as a public field.
 */
package com.zenrezo.core.domain.poko.appconfig

import kotlinx.serialization.Serializable

@Serializable
data class Featured(
    @JvmField val enabled: Boolean
)
