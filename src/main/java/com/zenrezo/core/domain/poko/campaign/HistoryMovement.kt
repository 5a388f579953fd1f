package com.zenrezo.core.domain.poko.campaign

import java.util.Calendar

/**
 * Every field is nullable and defaults to null, so partial records are allowed.
 */
data class HistoryMovement(
    val userName: String? = null,
    val exchangeAmount: Double? = null,
    val voucherCode: String? = null,
    val date: Calendar? = null,
    val commerceName: String? = null
)
