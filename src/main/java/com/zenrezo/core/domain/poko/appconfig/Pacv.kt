/*
 * Serializable config record with two required flags, since neither has a default value.
 */
package com.zenrezo.core.domain.poko.appconfig

import kotlinx.serialization.Serializable

@Serializable
data class Pacv(
    @JvmField val enabled: Boolean,
    @JvmField val ocrEnable: Boolean
)
