/*
 * A serializable single enabled flag; equality and copy come from the data class.
 */
package com.zenrezo.core.domain.poko.appconfig

import kotlinx.serialization.Serializable

@Serializable
data class CouponQrExchange(
    @JvmField val enabled: Boolean,
)
