/*
 * Serializable config record holding one required on/off flag, exposed to Java as a public field.
 */
package com.zenrezo.core.domain.poko.appconfig

import kotlinx.serialization.Serializable

@Serializable
data class Fideliza(
    @JvmField val enabled: Boolean
)
