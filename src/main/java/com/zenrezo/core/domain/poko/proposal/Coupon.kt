package com.zenrezo.core.domain.poko.proposal

import java.util.Calendar

// The outcome of exchanging a proposal's coupon, with its uses so far and left
data class Coupon(
    val status: CouponExchangeStatus,
    val exchangeDate: Calendar?,
    val remainingUses: Long?,
    val couponUsageLimit: Long?,
    val couponUsages: Long?
) {
    enum class CouponExchangeStatus { ALREADY_EXCHANGED, ACTIVE, EXPIRED, INVALID_PIN, SCHEDULED, OK, EXHAUSTED, UNKNOWN }
}
