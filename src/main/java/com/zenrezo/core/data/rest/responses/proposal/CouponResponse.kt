/*
 * Models a coupon's status, usage counts and exchange date as decoded from JSON, with the date
 * read into a Calendar by DateFormats.
 */
package com.zenrezo.core.data.rest.responses.proposal

import com.zenrezo.core.data.rest.serializers.DateFormats
import java.util.Calendar
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Each field defaults to null, so keys missing from the JSON decode without error.
 */
@Serializable
data class CouponResponse(
    @SerialName("status") val status: String? = null,
    @SerialName("exchange_date") @Serializable(with = DateFormats::class) val exchangeDate: Calendar? = null,
    @SerialName("remaining") val remaining: Long? = null,
    @SerialName("coupon_usage_limit") val couponUsageLimit: Long? = null,
    @SerialName("coupon_usages") val couponUsages: Long? = null
)
