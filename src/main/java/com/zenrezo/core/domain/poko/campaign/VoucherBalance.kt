/*
 * A balance together with the movements behind it, both optional and null by default.
 */
package com.zenrezo.core.domain.poko.campaign

data class VoucherBalance(
    @JvmField val balance: Double? = null,
    @JvmField val movements: List<Movement>? = null
)
