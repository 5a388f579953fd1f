package com.zenrezo.core.domain.poko.appconfig

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails if either key is missing.
 */
@Serializable
data class CouponInsideBuilding(
    val enabled: Boolean,
    val radius: Float,
)
