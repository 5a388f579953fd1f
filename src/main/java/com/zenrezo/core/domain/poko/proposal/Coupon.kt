package com.zenrezo.core.domain.poko.proposal

import java.util.Calendar

// The outcome of exchanging a proposal's coupon, with its uses so far and left
data class Coupon(
    @JvmField val status: CouponExchangeStatus,
    @JvmField val exchangeDate: Calendar?,
    @JvmField val remainingUses: Long?,
    @JvmField val couponUsageLimit: Long?,
    @JvmField val couponUsages: Long?
) {
    enum class CouponExchangeStatus { ALREADY_EXCHANGED, ACTIVE, EXPIRED, INVALID_PIN, SCHEDULED, OK, EXHAUSTED, UNKNOWN }
}
