/*
 * Holds one serializable on/off flag for coupon QR exchange configuration.
 */
package com.zenrezo.core.data.local.poko.app_config

import kotlinx.serialization.Serializable

@Serializable
data class CouponQrExchangeLocal(
    val enabled: Boolean,
)
