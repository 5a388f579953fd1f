/*
 * A serializable pair of an enabled flag and a Float radius, both exposed as Java fields.
 */
package com.zenrezo.core.domain.poko.appconfig

import kotlinx.serialization.Serializable

@Serializable
data class CouponInsideBuilding(
    @JvmField val enabled: Boolean,
    @JvmField val radius: Float,
)
