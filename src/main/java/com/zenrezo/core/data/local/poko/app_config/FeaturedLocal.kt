/*
 * Serializable config value carrying just an enabled flag, which has no default.
 */
package com.zenrezo.core.data.local.poko.app_config

import kotlinx.serialization.Serializable

@Serializable
data class FeaturedLocal(
    val enabled: Boolean,
)
