/*
 * Serializable config value whose only content is a required enabled flag.
 */
package com.zenrezo.core.data.local.poko.app_config

import kotlinx.serialization.Serializable

@Serializable
data class DiscountVipLocal(
    val enabled: Boolean,
)
