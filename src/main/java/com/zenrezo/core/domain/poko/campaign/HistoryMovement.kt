/*
 * One entry of a voucher exchange history. Every field is optional and defaults to null, so any
 * subset can be set.
 */
package com.zenrezo.core.domain.poko.campaign

import java.util.Calendar

data class HistoryMovement(
    @JvmField val userName: String? = null,
    @JvmField val exchangeAmount: Double? = null,
    @JvmField val voucherCode: String? = null,
    @JvmField val date: Calendar? = null,
    @JvmField val commerceName: String? = null
)
