/*
 * Serializable config value that holds only an enabled flag for this setting.
 */
package com.zenrezo.core.data.local.poko.app_config

import kotlinx.serialization.Serializable

@Serializable
data class FidelizaLocal(
    val enabled: Boolean,
)
