package com.zenrezo.core.domain.parameters

// The coupon to redeem and its proposal
data class RedeemCouponParameters(val couponId: Int, val proposalId: Long)
