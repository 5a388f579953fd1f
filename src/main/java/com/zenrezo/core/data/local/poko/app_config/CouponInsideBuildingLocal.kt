/*
 * Holds a serializable enabled flag plus an optional radius, null when absent.
 */
package com.zenrezo.core.data.local.poko.app_config

import kotlinx.serialization.Serializable

@Serializable
data class CouponInsideBuildingLocal(
    val enabled: Boolean,
    val radius: Float? = null,
)
